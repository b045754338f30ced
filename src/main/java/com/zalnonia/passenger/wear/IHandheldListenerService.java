/*
 * Actions the presenter asks its host service to carry out after routing a watch request.
 */
package com.zalnonia.passenger.wear;

import com.zalnonia.passenger.library.model.WearDataModel;

public interface IHandheldListenerService
{
    void forwardToWearService(String dataRequest, WearDataModel wearDataModel);
    void openSplash();
}
