/*
 * Walks a nested service catalog (pages of groups, each group holding service-and-pool entries) to
 * list, find, locate and name services. It also turns booking and ride identifiers into ints,
 * returning 0 on failure. Each walk visits pages, groups and entries in list order and skips
 * groups whose entry list is null.
 */
package com.solrazo.units.services;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.v3.models.GrabBusiness;
import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.rest.v3.models.ServiceAndPool;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ServicesUtils {

    /**
     * Records where a service sits in the catalog. position and pageNumber are 1-based, and
     * amountOfServices counts every entry on every page. All three are 0 when getServicePosition
     * gets a null service or catalog.
     */
    public static final class ServicePosition {

        public final int position;
        public final int pageNumber;
        public final int amountOfServices;

        public ServicePosition(int position, int pageNumber, int amountOfServices) {
            this.position = position;
            this.pageNumber = pageNumber;
            this.amountOfServices = amountOfServices;
        }
    }

    public static ArrayList<TaxiType> getTaxiTypes(List<List<Group>> services) {
        ArrayList<TaxiType> taxiTypes = new ArrayList<>();
        if (services != null) {
            for (List<Group> groups : services) {
                for (Group group : groups) {
                    List<ServiceAndPool> serviceAndPool = group.serviceAndPool();
                    if (serviceAndPool != null) {
                        for (IService service : serviceAndPool) {
                            // Pool entries produce no taxi type, so the result can be shorter than
                            // the entry count.
                            if (!service.isPool()) { //ignore pool card
                                taxiTypes.add(TaxiType.create(service, null, 0));
                            }
                        }
                    }
                }
            }
        }
        return taxiTypes;
    }

    public static int parseTaxiTypeId(Booking booking) {
        int taxiTypeId;
        try {
            // A null or non-numeric id makes parseInt throw NumberFormatException, which is
            // logged, and the result is 0.
            taxiTypeId = Integer.parseInt(booking.getTaxiTypeId());
        } catch (NumberFormatException e) {
            Logger.logException(e);
            taxiTypeId = 0;
        }
        return taxiTypeId;
    }

    public static int parseRideServiceId(RideResponse rideResponse) {
        int serviceId;
        try {
            // A ride with no quotes gives a null id here, which parseInt rejects, so the result is
            // 0.
            serviceId = Integer.parseInt(getServiceId(rideResponse));
        } catch (NumberFormatException e) {
            Logger.logException(e);
            serviceId = 0;
        }
        return serviceId;
    }

    public static String getServiceId(RideResponse rideResponse) {
        List<RideResponse.Quotes> quotes = rideResponse.quotes();
        if (quotes != null && !quotes.isEmpty()) {
            // Only the first quote's service ID is used.
            return quotes.get(0).serviceID();
        }
        return null;
    }

    public static IService findService(List<List<Group>> services, String serviceId) {
        if (services != null) {
            for (List<Group> groups : services) {
                for (Group group : groups) {
                    List<ServiceAndPool> serviceAndPool = group.serviceAndPool();
                    if (serviceAndPool != null) {
                        for (IService service : serviceAndPool) {
                            // serviceId must be non-null because equals is called on it. The first
                            // match in page order wins, and a null return means nothing matched.
                            if (serviceId.equals(service.uniqueId()))
                                return service;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static boolean isGrabShare(IService service) {
        // Matching is by display name, ignoring case, and a null service simply gives false.
        return service != null && "GrabShare".equalsIgnoreCase(service.name());
    }

    public static boolean isJustGrab(IService service) {
        return service != null && "JustGrab".equalsIgnoreCase(service.name());
    }

    public static ServicePosition getServicePosition(IService service, List<List<Group>> services) {
        ServicePosition servicePosition;
        if (service == null || services == null) {
            servicePosition = new ServicePosition(0, 0, 0);
        } else {
            String serviceId = service.uniqueId();
            int position = 0;
            int amountOfServices = 0;
            boolean found = false;
            int pageNumber = 0;

            for (List<Group> groups : services) {
                // Until the service is found, each new page increments pageNumber and resets
                // position, so both stop changing on the page that holds the match.
                if (!found) {
                    pageNumber++;
                    position = 0;
                }
                for (Group group : groups) {
                    List<ServiceAndPool> serviceAndPools = group.serviceAndPool();
                    if (serviceAndPools != null) {
                        for (IService item : serviceAndPools) {
                            if (!found) {
                                position++;
                            }
                            // Counting continues after the match, and pool entries count too, so
                            // the total covers the whole catalog.
                            amountOfServices++;

                            if (serviceId.equals(item.uniqueId())) {
                                // The match is flagged after its own increment, which makes
                                // position its 1-based place on the page. For pages [A,B] and
                                // [C,D,E] with D, the result is position 2, page 2, total 5. With
                                // no match, position is the last page's entry count and pageNumber
                                // is the page count.
                                found = true;
                            }
                        }
                    }
                }
            }

            servicePosition = new ServicePosition(position, pageNumber, amountOfServices);
        }

        return servicePosition;
    }

    public static LinkedHashMap<String, String> getServiceNames(List<GrabBusiness> grabbusiness) {
        LinkedHashMap<String, String> serviceNames = new LinkedHashMap<>();
        if (grabbusiness != null) {
            for (GrabBusiness grabBusiness : grabbusiness) {
                List<Group> groups = grabBusiness.groups();
                for (Group group : groups) {
                    List<ServiceAndPool> serviceAndPools = group.serviceAndPool();
                    if (serviceAndPools != null && !serviceAndPools.isEmpty()) {
                        for (ServiceAndPool serviceAndPool : serviceAndPools) {
                            // Entries without a service are skipped. A repeated uniqueId
                            // overwrites the stored name but keeps its first insertion spot in the
                            // map's order.
                            if (serviceAndPool.service() != null) {
                                serviceNames.put(serviceAndPool.uniqueId(), serviceAndPool.name());
                            }
                        }
                    }
                }
            }
        }
        return serviceNames;
    }
}
