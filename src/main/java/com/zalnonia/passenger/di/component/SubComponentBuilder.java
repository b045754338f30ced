/*
 * Single-method factory; each nested Builder shown fixes V to its enclosing component type.
 */
package com.zalnonia.passenger.di.component;

public interface SubComponentBuilder<V> {
    V build();
}
