/*
 * Presenter contract that receives taxi types with a selected index, for a first load or an
 * update, and can detach.
 */
package com.zalnonia.passenger.booking;

import com.solrazo.passenger.model.TaxiType;

import java.util.ArrayList;

public interface ITaxiInfoPresenter {

  void loadTaxiTypes(ArrayList<TaxiType> taxiTypes, int selectedTaxiIndex);

  void updateTaxiTypes(ArrayList<TaxiType> taxiTypes, int selectedTaxiIndex);

  void detach();
}
