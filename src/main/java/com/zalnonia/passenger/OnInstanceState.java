/*
 * Adds saveInstanceState to IStateHolder's save and restore pair.
 */
package com.zalnonia.passenger;

import android.os.Bundle;

public interface OnInstanceState extends IStateHolder {
    void saveInstanceState(Bundle outState);
}
