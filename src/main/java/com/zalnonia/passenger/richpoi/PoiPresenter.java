/*
 * Drives the place-search screen from location updates, typed keywords and favourite toggles. The
 * first location triggers one combined load of favourite and nearby places, kept as lastResponse
 * and shown whenever no keyword is active. Each keyword goes through onKeywordChanged into a
 * Flowable whose emitter the presenter holds; after 750 ms without a newer keyword, a keyword of
 * three or more trimmed characters starts a remote search. The favourites list is shared state:
 * the initial load replaces it, successful add and remove calls change it, and mergeFavourites
 * uses it to mark matching results and put filtered favourites first.
 */
package com.zalnonia.passenger.richpoi;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.model.DefaultResponse;
import com.solrazo.passenger.richpoi.SearchResponse;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.rx.IRxBinder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PoiPresenter implements PoiContract.Presenter {

    private PoiContract.View view;
    private PoiContract.Repository repository;
    private IRxBinder rxBinder;

    /**
     * Passed to the view and then flipped on each toggle, so the first toggle sends false.
     */
    private boolean isExpanded = false;
    /**
     * True from the start of a remote search until the keyword drops below three characters or a
     * search fails; it selects how display ranks are computed and whether initial results may be
     * shown.
     */
    private boolean isSearching = false;
    /**
     * Makes only the first updateLocation call start the initial load; later calls just replace
     * location.
     */
    private boolean isLocationRequested = false;
    private boolean isFromHitchRoute;
    private LatLng location;
    private String searchType = "pickup";
    private SearchResponse lastResponse;
    private List<PointOfInterest> favourites = new ArrayList<>();
    private String currentKeyword;
    /**
     * Null until keywordFlowable is subscribed; keywords sent before that are dropped by the check
     * in onKeywordChanged.
     */
    private FlowableEmitter<Pair<String, Boolean>> keywordEmitter;
    private int viewMode;

    /**
     * Pushes nothing itself: subscribing stores the emitter so onKeywordChanged can feed it, and
     * LATEST keeps only the newest pair when the subscriber falls behind.
     */
    @SuppressWarnings("unchecked")
    private Flowable<Pair<String, Boolean>> keywordFlowable = Flowable.create(new FlowableOnSubscribe<Pair<String, Boolean>>() {
        @Override
        public void subscribe(FlowableEmitter<Pair<String, Boolean>> emitter) throws Exception {
            keywordEmitter = emitter;
        }
    }, BackpressureStrategy.LATEST);

    public PoiPresenter(PoiContract.View view, IRxBinder rxBinder, PoiContract.Repository repository,
                        String searchType, boolean isFromHitchRoute) {
        this.view = view;
        this.repository = repository;
        this.rxBinder = rxBinder;
        this.isFromHitchRoute = isFromHitchRoute;
        this.searchType = searchType;

        // The field initializer has already created keywordFlowable, so subscribing here sets
        // keywordEmitter before any keyword can arrive.
        subscribeToKeywordChanges();
    }

    @SuppressWarnings("unchecked")
    private void subscribeToKeywordChanges() {
        // debounce passes a keyword only after 750 ms with no newer one, so typing "caf" then
        // "cafe" within that time starts a single search for "cafe".
        keywordFlowable
                .debounce(750, TimeUnit.MILLISECONDS)
                .compose(rxBinder.asyncCallWithinLifecycle())
                .subscribe(new Consumer<Pair<String, Boolean>>() {
                       @Override
                       public void accept(Pair<String, Boolean> stringBooleanPair) throws Exception {
                           // Shorter keywords still travel the stream but stop here; the untrimmed
                           // keyword is what gets searched.
                           if (stringBooleanPair.first.trim().length() >= 3) {
                               searchRemote(stringBooleanPair.first, stringBooleanPair.second);
                           }
                       }
                   }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logException(throwable);
                    }
                });
    }

    /**
     * Every call stores the location used by later searches. zipWith waits for both requests. A
     * failing nearby request becomes an empty SearchResponse so favourites still load, while a
     * failing favourites request fails the whole zip and reaches the error consumer.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateLocation(LatLng mLatLng) {
        location = mLatLng;
        if (!isLocationRequested) {
            isLocationRequested = true;
            view.showLoading();
            String formattedLatlng = LatLngUtils.formatLatLng(location);
            repository.getFavouritePois(formattedLatlng, searchType)
                    .zipWith(
                            repository.getNearbyPois(formattedLatlng, searchType)
                                    .onErrorReturn(new Function<Throwable, SearchResponse>() {
                                        @Override
                                        public SearchResponse apply(Throwable throwable) throws Exception {
                                            return new SearchResponse();
                                        }
                                    })
                            , new BiFunction<SearchResponse, SearchResponse, SearchResponse>() {
                                @Override
                                public SearchResponse apply(SearchResponse response1, SearchResponse response2) throws Exception {
                                    // Clearing first makes the favourites from this response
                                    // replace, rather than add to, any held before.
                                    favourites.clear();
                                    favourites.addAll(response1.getFavouriteData());
                                    // mergeFavourites filters by currentKeyword, so a keyword
                                    // typed while the load was running already narrows the
                                    // favourites placed first.
                                    return mergeFavourites(response2);
                                }
                            }
                    )
                    .compose(rxBinder.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<SearchResponse>() {
                           @Override
                           public void accept(SearchResponse searchResponse) throws Exception {
                               lastResponse = searchResponse;
                               // The response is stored even when a search is under way, so
                               // clearing the keyword later still shows it.
                               showInitialResults();
                           }
                       }
                    , new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.logException(throwable);
                            // Storing an empty response keeps lastResponse non-null, so
                            // showInitialResults still delivers a list and hides the loading
                            // indicator when no keyword is active.
                            lastResponse = new SearchResponse();
                            showInitialResults();
                        }
                    });
        }
    }

    private void showInitialResults() {
        // Shows nothing while a search is active or a keyword is set, and nothing before the
        // initial load has stored lastResponse.
        if (!isSearching && TextUtils.isEmpty(getCurrentKeyword()) && lastResponse != null) {
            showResults(lastResponse.getSearchPoiResult(), isSearching);
        }
    }

    /**
     * Marks results that equal a favourite, then puts the keyword-filtered favourites not found
     * among the results at the head of the list. If the results are empty while favourites exist,
     * the list holds only those favourites, and stays empty when none match.
     */
    private SearchResponse mergeFavourites(SearchResponse response) {
        if (response != null) {
            // The converted list replaces the raw result list, so every step below works on
            // PointOfInterest objects.
            response.setSearchPoiResult(response.convertToPointOfInterestList());

            List<PointOfInterest> searchResults = response.getSearchPoiResult();
            List<PointOfInterest> localFilteredFavs = filterFavourites(currentKeyword);
            List<PointOfInterest> remoteFavourites = new ArrayList<>();

            // Example with favourites A and B, results B and C and no keyword: B is marked type 2
            // and recorded as a remote favourite, the filtered favourites A and B lose B, and the
            // final list is A, B, C.
            if (favourites != null && !favourites.isEmpty()) {
                for (PointOfInterest favourite : favourites) {
                    if (searchResults != null && !searchResults.isEmpty()) {
                        for (PointOfInterest searchResult : searchResults) {
                            // Only the first result equal to this favourite is marked; break stops
                            // the inner scan.
                            if (searchResult.equals(favourite)) {
                                searchResult.state().changeType(2);
                                remoteFavourites.add(favourite);
                                break;
                            }
                        }
                    } else {
                        // A new list, stored back in the response, so the favourites added
                        // below reach the view.
                        searchResults = new ArrayList<>();
                        response.setSearchPoiResult(searchResults);
                        // This break leaves the outer loop, since with no results there is nothing
                        // left to match.
                        break;
                    }
                }
            }

            // Null only when favourites is empty; otherwise the loop above has left searchResults
            // non-null, so addAll has a list to insert into.
            if (localFilteredFavs != null) {
                localFilteredFavs.removeAll(remoteFavourites);
                searchResults.addAll(0, localFilteredFavs);
            }

            // The favourite data becomes the filtered list, or a list holding one null entry when
            // no favourite passed the filter.
            response.setFavouriteData(withPlaceholderIfEmpty(localFilteredFavs));
        }
        return response;
    }

    // Returns a list holding a single null entry when the given list is null or empty
    private List<PointOfInterest> withPlaceholderIfEmpty(List<PointOfInterest> localFilteredFavs) {
        if (localFilteredFavs == null) {
            localFilteredFavs = new ArrayList<>();
            localFilteredFavs.add(null);
        } else if (localFilteredFavs.isEmpty()) {
            // An empty list is changed in place, so the caller's list gains the null entry too.
            localFilteredFavs.add(null);
        }
        return localFilteredFavs;
    }

    @Override
    public void onPoiClicked(PointOfInterest poi, int position) {
        int rank = getDisplayRank(position, poi.getRank());
        view.showPoiDetails(poi, position, rank);
    }

    @Override
    public void onCloseClicked() {
        view.closeSearch();
    }

    @Override
    public void addFavourite(final PointOfInterest poi, final int position) {
        // On success the place is added to favourites only if no equal entry exists, and the view
        // is told in either case; a failure is only logged and the view is not notified.
        repository.addFavourite(poi)
                .compose(rxBinder.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<DefaultResponse>() {
                       @Override
                       public void accept(DefaultResponse defaultResponse) throws Exception {
                           onFavouriteAdded(defaultResponse);
                       }

                       public void onFavouriteAdded(DefaultResponse defaultResponse) throws Exception {
                           int listIndex = indexOfPoi(poi, favourites);
                           if (listIndex == -1) {
                               favourites.add(poi);
                           }

                           int rank = getDisplayRank(position, poi.getRank());
                           view.showFavouriteAdded(poi, position, rank);
                       }
                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.logException(throwable);
                            }
                        });
    }

    @Override
    public void removeFavourite(final PointOfInterest poi, final int position) {
        // On success the first entry equal to the place is removed, if any, and the view is told;
        // a failure is only logged.
        repository.removeFavourite(poi)
                .compose(rxBinder.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<DefaultResponse>() {
                       @Override
                       public void accept(DefaultResponse defaultResponse) throws Exception {
                           onFavouriteRemoved(defaultResponse);
                       }

                       public void onFavouriteRemoved(DefaultResponse defaultResponse) throws Exception {
                           int listIndex = indexOfPoi(poi, favourites);
                           if (listIndex != -1) {
                               favourites.remove(listIndex);
                           }

                           int rank = getDisplayRank(position, poi.getRank());
                           view.showFavouriteRemoved(poi, position, rank);
                       }
                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.logException(throwable);
                            }
                        });
    }

    /**
     * While searching, the list position counts: position 4 gives rank 5. Otherwise the place's
     * own rank counts: rank 0 gives 1.
     */
    private int getDisplayRank(int position, int poiPosition) {
        return isSearching ? position + 1 : poiPosition + 1;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onKeywordChanged(String keyword, boolean isFromHitchRoute) {
        // keyword must not be null, since trim() is called on it. An empty keyword shows the
        // initial results at once without waiting for the debounce; one or two characters end
        // search mode but keep currentKeyword. Every keyword, empty ones included, is still
        // emitted.
        int length = keyword.trim().length();

        if (length == 0) {
            isSearching = false;
            currentKeyword = null;
            showInitialResults();
        } else if (length < 3) {
            isSearching = false;
        }
        if (keywordEmitter != null) {
            keywordEmitter.onNext(new Pair<>(keyword, isFromHitchRoute));
        }
    }

    @SuppressWarnings("unchecked")
    private void searchRemote(String keyword, final boolean isFromHitchRoute) {
        // Set before the request so ranks computed while it runs already use list positions.
        isSearching = true;

        view.showLoading();
        // Stored before the request because mergeFavourites reads it to filter favourites.
        currentKeyword = keyword;

        // The per-keyword flag goes in as locationRequired and the flag fixed at construction as
        // fromHitchRoute.
        repository.searchPois(LatLngUtils.formatLatLng(location), currentKeyword, searchType, isFromHitchRoute, this.isFromHitchRoute)
                .compose(rxBinder.bindUntilEvent(ActivityEvent.DESTROY)).map(new Function<SearchResponse, SearchResponse>() {
            @Override
            public SearchResponse apply(SearchResponse response) throws Exception {
                return mergeFavourites(response);
            }
        })
                .subscribeWith(new DisposableSingleObserver<SearchResponse>() {
                    @Override
                    public void onSuccess(SearchResponse searchResponse) {
                        handleResults(searchResponse);
                    }

                    // Non-empty results are shown as they are. Empty results become a new list
                    // starting with one null entry followed by the initial results, so an empty
                    // search over five initial places shows six rows with the null first.
                    public void handleResults(SearchResponse searchResponse) {
                        List<PointOfInterest> searchedPois = searchResponse.getSearchPoiResult();
                        if (searchResponse.getSearchPoiResult().isEmpty()) {
                            searchedPois = new ArrayList<>(searchResponse.getSearchPoiResult());
                            searchedPois = withPlaceholderIfEmpty(searchedPois);
                            if (lastResponse != null && lastResponse.getSearchPoiResult() != null) {
                                searchedPois.addAll(lastResponse.getSearchPoiResult());
                            }
                        }

                        showResults(searchedPois, isSearching);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Previously shown results stay on screen; only search mode and the
                        // loading indicator are reset.
                        Logger.logException(e);
                        isSearching = false;
                        view.hideLoading();
                    }
                });
    }

    @Override
    public String getCurrentKeyword() {
        return currentKeyword;
    }

    @Override
    public void saveState(Bundle savedState) {
        savedState.putBoolean("isSearching", isSearching);
        savedState.putString("currentKeyword", getCurrentKeyword());
        savedState.putInt("viewMode", viewMode);
    }

    @Override
    public void restoreState(Bundle savedState) {
        // A null bundle keeps current values; a bundle missing a key yields null, 0 or false.
        // Restoring isSearching as true does not rerun the search.
        if (savedState != null) {
            currentKeyword = savedState.getString("currentKeyword");
            viewMode = savedState.getInt("viewMode");
            isSearching = savedState.getBoolean("isSearching");
        }
    }

    @Override
    public void onViewModeToggled(int maxHeight) {
        view.setViewMode(isExpanded, maxHeight);
        isExpanded = !isExpanded;
    }

    @Override
    public void selectViewMode(int viewMode) {
        // Kept so it survives recreation through saveState.
        this.viewMode = viewMode;
        // Always requests the expanded mode and passes viewMode in the height parameter.
        view.setViewMode(true, viewMode);
    }

    private void showResults(List<PointOfInterest> results, boolean isSearching) {
        view.showResults(results, isSearching);
        // Every delivery of results also hides the loading indicator shown by updateLocation or
        // searchRemote.
        view.hideLoading();
    }

    /**
     * Returns null when there are no favourites, and a copy of the favourites list for an empty
     * query. Otherwise it returns a new list of favourites whose address or full address contains
     * the query, ignoring case. Null entries are skipped.
     */
    private List<PointOfInterest> filterFavourites(String query) {
        List<PointOfInterest> filteredFavourites;

        if (favourites.isEmpty()) {
            filteredFavourites = null;
        } else if (TextUtils.isEmpty(query)) {
            filteredFavourites = new ArrayList<>(favourites);
        } else {
            filteredFavourites = new ArrayList<>();
            // Lowercasing both the query and the addresses with the default locale makes the match
            // ignore case.
            query = query.toLowerCase();

            for (PointOfInterest point : favourites) {
                if (point != null) {
                    String address = point.getAddress();
                    String fullAddress = point.getFullAddress();

                    if ((!TextUtils.isEmpty(address) && address.toLowerCase().contains(query))
                            || (!TextUtils.isEmpty(fullAddress) && fullAddress.toLowerCase().contains(query))
                    ) {
                        filteredFavourites.add(point);
                    }
                }
            }
        }
        return filteredFavourites;
    }

    /**
     * Linear scan using poi.equals; returns the index of the first match, or -1 for a null list, a
     * null poi or no match.
     */
    public static int indexOfPoi(PointOfInterest poi, List<PointOfInterest> list) {
        if (list != null && poi != null) {
            int count = 0;
            for (PointOfInterest point : list) {
                if (poi.equals(point)) return count;
                count++;
            }
        }
        return -1;
    }
}
