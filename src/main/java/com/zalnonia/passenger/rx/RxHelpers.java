/*
 * Turns an EditText's edits into an RxJava Observable of Strings. Each subscription registers its
 * own TextWatcher, which pushes the full text from afterTextChanged, and the emitter's cancellable
 * removes that same watcher on dispose. Nothing is emitted until the first edit, and the stream
 * never calls onComplete or onError by itself.
 */
package com.zalnonia.passenger.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Rx sources for views.
 */
public final class RxHelpers {

    /**
     * Private constructor so the class is used only through its static methods.
     */
    private RxHelpers() {
    }

    /**
     * Emits the edit text's whole text after each change, on the main thread; disposing removes
     * the watcher.
     */
    public static Observable<String> textChanges(final EditText editText) {
        // Each subscriber gets a separate watcher, so two subscriptions add two listeners to the
        // same EditText.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // toString() takes a snapshot, because the Editable itself keeps changing
                        // with later edits.
                        emitter.onNext(s.toString());
                    }
                };
                editText.addTextChangedListener(watcher);
                // Runs on dispose and removes exactly this watcher instance; without it the view
                // would keep calling into a disposed emitter.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        editText.removeTextChangedListener(watcher);
                    }
                });
            }
        });
    }
}
