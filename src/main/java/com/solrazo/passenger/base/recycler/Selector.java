package com.solrazo.passenger.base.recycler;

/**
 * Holds which item of a list is selected.
 */
public interface Selector<T> {

    boolean isSelected(T item);

    void select(T item);
}
