/*
 * Writes a component's state into a Bundle and reads it back.
 */
package com.zalnonia.passenger;

import android.os.Bundle;

public interface IStateHolder {
    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);
}
