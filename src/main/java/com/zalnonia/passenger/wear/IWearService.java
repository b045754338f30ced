/*
 * Sink through which reply builders push data maps back over the wearable connection.
 */
package com.zalnonia.passenger.wear;

import com.google.android.gms.wearable.DataMap;

public interface IWearService
{
    void sendToHandheld(DataMap dataMap);
}
