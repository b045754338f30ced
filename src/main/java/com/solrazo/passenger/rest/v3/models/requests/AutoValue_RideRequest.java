/*
 * Converts RideRequest to and from a JSON object with ten keys, one per field. The constructor
 * looks up one Gson adapter per field and keeps them for every call. The setDefault methods,
 * chained before use, set the values read() starts from, so a key that is absent or explicitly
 * null leaves its default in place. write() emits every key in a fixed order, while read() accepts
 * keys in any order and skips unknown ones.
 */
package com.solrazo.passenger.rest.v3.models.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.Expense;
import com.solrazo.passenger.rest.v3.models.Place;
import com.solrazo.passenger.rest.v3.models.Service;

import java.io.IOException;
import java.util.List;

final class AutoValue_RideRequest extends $AutoValue_RideRequest {
  /**
   * rewardID is a primitive int, unlike the other fields, so it can never be null and takes 0 as
   * its default in the adapter.
   */
  AutoValue_RideRequest(final List<Service> services, final Advanced advanced, final List<Place> itinerary, final String noteToDriver, final int rewardID, final String promotionCode, final String paymentMethodID, final Expense expense, final PartnerReferral partnerReferral, final String driverKey) {
    super(services, advanced, itinerary, noteToDriver, rewardID, promotionCode, paymentMethodID, expense, partnerReferral, driverKey);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<RideRequest> {
    private final TypeAdapter<List<Service>> servicesAdapter;
    private final TypeAdapter<Advanced> advancedAdapter;
    private final TypeAdapter<List<Place>> itineraryAdapter;
    private final TypeAdapter<String> noteToDriverAdapter;
    /**
     * A boxed Integer adapter serves the int field, with autoboxing on write and unboxing on read.
     */
    private final TypeAdapter<Integer> rewardIDAdapter;
    private final TypeAdapter<String> promotionCodeAdapter;
    private final TypeAdapter<String> paymentMethodIDAdapter;
    private final TypeAdapter<Expense> expenseAdapter;
    private final TypeAdapter<PartnerReferral> partnerReferralAdapter;
    private final TypeAdapter<String> driverKeyAdapter;
    private List<Service> defaultServices = null;
    private Advanced defaultAdvanced = null;
    private List<Place> defaultItinerary = null;
    private String defaultNoteToDriver = null;
    /**
     * Starts at 0 rather than null because rewardID is primitive; a missing or null rewardID in
     * the JSON therefore reads as 0 unless setDefaultRewardID changed it.
     */
    private int defaultRewardID = 0;
    private String defaultPromotionCode = null;
    private String defaultPaymentMethodID = null;
    private Expense defaultExpense = null;
    private PartnerReferral defaultPartnerReferral = null;
    private String defaultDriverKey = null;
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // The parameterized type keeps Service as the element type, so each list item is parsed by
      // the Service adapter.
      this.servicesAdapter = (TypeAdapter<List<Service>>) gson.getAdapter(TypeToken.getParameterized(List.class, Service.class));
      this.advancedAdapter = gson.getAdapter(Advanced.class);
      this.itineraryAdapter = (TypeAdapter<List<Place>>) gson.getAdapter(TypeToken.getParameterized(List.class, Place.class));
      // Each String field has its own adapter field, though all four are looked up by
      // String.class.
      this.noteToDriverAdapter = gson.getAdapter(String.class);
      this.rewardIDAdapter = gson.getAdapter(Integer.class);
      this.promotionCodeAdapter = gson.getAdapter(String.class);
      this.paymentMethodIDAdapter = gson.getAdapter(String.class);
      this.expenseAdapter = gson.getAdapter(Expense.class);
      this.partnerReferralAdapter = gson.getAdapter(PartnerReferral.class);
      this.driverKeyAdapter = gson.getAdapter(String.class);
    }
    public GsonTypeAdapter setDefaultServices(List<Service> defaultServices) {
      this.defaultServices = defaultServices;
      return this;
    }
    public GsonTypeAdapter setDefaultAdvanced(Advanced defaultAdvanced) {
      this.defaultAdvanced = defaultAdvanced;
      return this;
    }
    public GsonTypeAdapter setDefaultItinerary(List<Place> defaultItinerary) {
      this.defaultItinerary = defaultItinerary;
      return this;
    }
    public GsonTypeAdapter setDefaultNoteToDriver(String defaultNoteToDriver) {
      this.defaultNoteToDriver = defaultNoteToDriver;
      return this;
    }
    public GsonTypeAdapter setDefaultRewardID(int defaultRewardID) {
      this.defaultRewardID = defaultRewardID;
      return this;
    }
    public GsonTypeAdapter setDefaultPromotionCode(String defaultPromotionCode) {
      this.defaultPromotionCode = defaultPromotionCode;
      return this;
    }
    public GsonTypeAdapter setDefaultPaymentMethodID(String defaultPaymentMethodID) {
      this.defaultPaymentMethodID = defaultPaymentMethodID;
      return this;
    }
    public GsonTypeAdapter setDefaultExpense(Expense defaultExpense) {
      this.defaultExpense = defaultExpense;
      return this;
    }
    public GsonTypeAdapter setDefaultPartnerReferral(PartnerReferral defaultPartnerReferral) {
      this.defaultPartnerReferral = defaultPartnerReferral;
      return this;
    }
    public GsonTypeAdapter setDefaultDriverKey(String defaultDriverKey) {
      this.defaultDriverKey = defaultDriverKey;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, RideRequest object) throws IOException {
      // A null request becomes JSON null; no keys are written.
      if(object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every key is written even when its value is null; the key here is "advanced", whereas
      // QuoteRequest uses "advance".
      jsonWriter.name("services");
      servicesAdapter.write(jsonWriter, object.services());
      jsonWriter.name("advanced");
      advancedAdapter.write(jsonWriter, object.advanced());
      jsonWriter.name("itinerary");
      itineraryAdapter.write(jsonWriter, object.itinerary());
      jsonWriter.name("noteToDriver");
      noteToDriverAdapter.write(jsonWriter, object.noteToDriver());
      jsonWriter.name("rewardID");
      // rewardID() is boxed to Integer, so it is always written as a number, for example 0 when it
      // was never set.
      rewardIDAdapter.write(jsonWriter, object.rewardID());
      jsonWriter.name("promotionCode");
      promotionCodeAdapter.write(jsonWriter, object.promotionCode());
      jsonWriter.name("paymentMethodID");
      paymentMethodIDAdapter.write(jsonWriter, object.paymentMethodID());
      jsonWriter.name("expense");
      expenseAdapter.write(jsonWriter, object.expense());
      jsonWriter.name("partnerReferral");
      partnerReferralAdapter.write(jsonWriter, object.partnerReferral());
      jsonWriter.name("driverKey");
      driverKeyAdapter.write(jsonWriter, object.driverKey());
      jsonWriter.endObject();
    }
    @Override
    public RideRequest read(JsonReader jsonReader) throws IOException {
      // JSON null yields a null RideRequest rather than one built from defaults.
      if(jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its default and changes only if the JSON holds a non-null value under
      // the matching key.
      List<Service> services = defaultServices;
      Advanced advanced = defaultAdvanced;
      List<Place> itinerary = defaultItinerary;
      String noteToDriver = defaultNoteToDriver;
      int rewardID = defaultRewardID;
      String promotionCode = defaultPromotionCode;
      String paymentMethodID = defaultPaymentMethodID;
      Expense expense = defaultExpense;
      PartnerReferral partnerReferral = defaultPartnerReferral;
      String driverKey = defaultDriverKey;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls keep the default value
        if(jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "services": {
            services = servicesAdapter.read(jsonReader);
            continue;
          }
          case "advanced": {
            advanced = advancedAdapter.read(jsonReader);
            continue;
          }
          case "itinerary": {
            itinerary = itineraryAdapter.read(jsonReader);
            continue;
          }
          case "noteToDriver": {
            noteToDriver = noteToDriverAdapter.read(jsonReader);
            continue;
          }
          case "rewardID": {
            // The null check above means the Integer read here is never null, so unboxing cannot
            // throw; a non-numeric value makes Gson's Integer adapter throw, aborting the whole
            // read.
            rewardID = rewardIDAdapter.read(jsonReader);
            continue;
          }
          case "promotionCode": {
            promotionCode = promotionCodeAdapter.read(jsonReader);
            continue;
          }
          case "paymentMethodID": {
            paymentMethodID = paymentMethodIDAdapter.read(jsonReader);
            continue;
          }
          case "expense": {
            expense = expenseAdapter.read(jsonReader);
            continue;
          }
          case "partnerReferral": {
            partnerReferral = partnerReferralAdapter.read(jsonReader);
            continue;
          }
          case "driverKey": {
            driverKey = driverKeyAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys are skipped with their whole value, so fields added on the other side
            // do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's order; the four String values share a type, so swapping
      // two of them would still compile but would mix up fields.
      return new AutoValue_RideRequest(services, advanced, itinerary, noteToDriver, rewardID, promotionCode, paymentMethodID, expense, partnerReferral, driverKey);
    }
  }
}
