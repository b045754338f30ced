/*
 * Defines an abstract RideResponse base whose constructor passes all thirteen ride properties
 * straight to its superclass, plus a Gson TypeAdapter that turns a RideResponse into a JSON object
 * and back. The adapter gets one delegate adapter per property from the Gson instance when it is
 * built. write sends each property through its delegate under a fixed key, and read collects
 * values from whatever keys arrive before constructing an AutoValue_RideResponse. Fallback values
 * stored on the adapter are shared by all its reads, so a setter call changes what later reads
 * return for keys that are absent or null.
 */
package com.solrazo.passenger.rest.v3.models.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.Driver;
import com.solrazo.passenger.rest.v3.models.Expense;
import com.solrazo.passenger.rest.v3.models.Payment;
import com.solrazo.passenger.rest.v3.models.Place;
import com.solrazo.passenger.rest.v3.models.Reward;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.rest.v3.models.Vehicle;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_RideResponse extends $$AutoValue_RideResponse {

  /**
   * Forwards the thirteen values unchanged and in the same order to the superclass constructor,
   * with no checks of its own.
   */
  $AutoValue_RideResponse(
      String code,
      String requestedAt,
      RideStatus status,
      List<RideResponse.Quotes> quotes,
      List<Place> itinerary,
      Advanced advanced,
      Driver driver,
      Vehicle vehicle,
      RideResponse.Fleet fleet,
      Reward reward,
      RideResponse.Allocation allocation,
      Payment payment,
      Expense expense) {
    super(code, requestedAt, status, quotes, itinerary, advanced, driver, vehicle, fleet, reward, allocation, payment, expense);
  }

  /**
   * Holds one final delegate adapter and one mutable fallback value per RideResponse property; the
   * setters only change fallbacks, never the delegates.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RideResponse> {
    private final TypeAdapter<String> codeAdapter;
    private final TypeAdapter<String> requestedAtAdapter;
    private final TypeAdapter<RideStatus> statusAdapter;
    private final TypeAdapter<List<RideResponse.Quotes>> quotesAdapter;
    private final TypeAdapter<List<Place>> itineraryAdapter;
    private final TypeAdapter<Advanced> advancedAdapter;
    private final TypeAdapter<Driver> driverAdapter;
    private final TypeAdapter<Vehicle> vehicleAdapter;
    private final TypeAdapter<RideResponse.Fleet> fleetAdapter;
    private final TypeAdapter<Reward> rewardAdapter;
    private final TypeAdapter<RideResponse.Allocation> allocationAdapter;
    private final TypeAdapter<Payment> paymentAdapter;
    private final TypeAdapter<Expense> expenseAdapter;
    /**
     * Fallbacks that each read starts from; all begin as null, so by default a key that is missing
     * from the JSON gives a null property.
     */
    private String defaultCode = null;
    private String defaultRequestedAt = null;
    private RideStatus defaultStatus = null;
    private List<RideResponse.Quotes> defaultQuotes = null;
    private List<Place> defaultItinerary = null;
    private Advanced defaultAdvanced = null;
    private Driver defaultDriver = null;
    private Vehicle defaultVehicle = null;
    private RideResponse.Fleet defaultFleet = null;
    private Reward defaultReward = null;
    private RideResponse.Allocation defaultAllocation = null;
    private Payment defaultPayment = null;
    private Expense defaultExpense = null;

    /**
     * Looks up every delegate once here, so reads and writes reuse them instead of asking Gson for
     * an adapter on each call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.codeAdapter = gson.getAdapter(String.class);
      this.requestedAtAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(RideStatus.class);
      // The anonymous TypeToken subclass keeps the element type List<RideResponse.Quotes> at
      // runtime, so each array element goes through the Quotes adapter; List.class alone would
      // carry no element type.
      this.quotesAdapter = gson.getAdapter(new TypeToken<List<RideResponse.Quotes>>() {});
      this.itineraryAdapter = gson.getAdapter(new TypeToken<List<Place>>() {});
      this.advancedAdapter = gson.getAdapter(Advanced.class);
      this.driverAdapter = gson.getAdapter(Driver.class);
      this.vehicleAdapter = gson.getAdapter(Vehicle.class);
      this.fleetAdapter = gson.getAdapter(RideResponse.Fleet.class);
      this.rewardAdapter = gson.getAdapter(Reward.class);
      this.allocationAdapter = gson.getAdapter(RideResponse.Allocation.class);
      this.paymentAdapter = gson.getAdapter(Payment.class);
      this.expenseAdapter = gson.getAdapter(Expense.class);
    }

    /**
     * Each setter stores a fallback and returns this so calls can be chained, e.g. new
     * GsonTypeAdapter(gson).setDefaultCode("X").setDefaultStatus(s); the stored value is what a
     * later read yields when that key is absent or null.
     */
    public GsonTypeAdapter setDefaultCode(String defaultValue) {
      defaultCode = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultRequestedAt(String defaultValue) {
      defaultRequestedAt = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(RideStatus defaultValue) {
      defaultStatus = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultQuotes(List<RideResponse.Quotes> defaultValue) {
      defaultQuotes = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultItinerary(List<Place> defaultValue) {
      defaultItinerary = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultAdvanced(Advanced defaultValue) {
      defaultAdvanced = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultDriver(Driver defaultValue) {
      defaultDriver = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultVehicle(Vehicle defaultValue) {
      defaultVehicle = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultFleet(RideResponse.Fleet defaultValue) {
      defaultFleet = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultReward(Reward defaultValue) {
      defaultReward = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultAllocation(RideResponse.Allocation defaultValue) {
      defaultAllocation = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultPayment(Payment defaultValue) {
      defaultPayment = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultExpense(Expense defaultValue) {
      defaultExpense = defaultValue;
      return this;
    }

    /**
     * A null response becomes a single JSON null; otherwise all thirteen keys are written in a
     * fixed order, and a null property is handed to its delegate as null rather than being left
     * out here.
     */
    @Override
    public void write(JsonWriter jsonWriter, RideResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.name("requestedAt");
      requestedAtAdapter.write(jsonWriter, object.requestedAt());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("quotes");
      quotesAdapter.write(jsonWriter, object.quotes());
      jsonWriter.name("itinerary");
      itineraryAdapter.write(jsonWriter, object.itinerary());
      jsonWriter.name("advanced");
      advancedAdapter.write(jsonWriter, object.advanced());
      jsonWriter.name("driver");
      driverAdapter.write(jsonWriter, object.driver());
      jsonWriter.name("vehicle");
      vehicleAdapter.write(jsonWriter, object.vehicle());
      jsonWriter.name("fleet");
      fleetAdapter.write(jsonWriter, object.fleet());
      jsonWriter.name("reward");
      rewardAdapter.write(jsonWriter, object.reward());
      jsonWriter.name("allocation");
      allocationAdapter.write(jsonWriter, object.allocation());
      jsonWriter.name("payment");
      paymentAdapter.write(jsonWriter, object.payment());
      jsonWriter.name("expense");
      expenseAdapter.write(jsonWriter, object.expense());
      jsonWriter.endObject();
    }

    /**
     * A JSON null yields a null response; otherwise one object is consumed, its keys may come in
     * any order, and properties the JSON does not supply keep their fallbacks.
     */
    @Override
    public RideResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copies the fallbacks into locals that then collect the parsed values, so a read never
      // writes the adapter's fields.
      String defaultCode = this.defaultCode;
      String defaultRequestedAt = this.defaultRequestedAt;
      RideStatus defaultStatus = this.defaultStatus;
      List<RideResponse.Quotes> defaultQuotes = this.defaultQuotes;
      List<Place> defaultItinerary = this.defaultItinerary;
      Advanced defaultAdvanced = this.defaultAdvanced;
      Driver defaultDriver = this.defaultDriver;
      Vehicle defaultVehicle = this.defaultVehicle;
      RideResponse.Fleet defaultFleet = this.defaultFleet;
      Reward defaultReward = this.defaultReward;
      RideResponse.Allocation defaultAllocation = this.defaultAllocation;
      Payment defaultPayment = this.defaultPayment;
      Expense defaultExpense = this.defaultExpense;
      // Each pass consumes one name and exactly one value (read, skipped or a null) until the
      // closing brace is next.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, so with no fallbacks set {"driver": null} and
        // an object without driver both give a null driver.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A key seen twice overwrites the earlier value: {"code":"A","code":"B"} yields code B.
        switch (_name) {
          case "code": {
            defaultCode = codeAdapter.read(jsonReader);
            break;
          }
          case "requestedAt": {
            defaultRequestedAt = requestedAtAdapter.read(jsonReader);
            break;
          }
          case "status": {
            defaultStatus = statusAdapter.read(jsonReader);
            break;
          }
          case "quotes": {
            defaultQuotes = quotesAdapter.read(jsonReader);
            break;
          }
          case "itinerary": {
            defaultItinerary = itineraryAdapter.read(jsonReader);
            break;
          }
          case "advanced": {
            defaultAdvanced = advancedAdapter.read(jsonReader);
            break;
          }
          case "driver": {
            defaultDriver = driverAdapter.read(jsonReader);
            break;
          }
          case "vehicle": {
            defaultVehicle = vehicleAdapter.read(jsonReader);
            break;
          }
          case "fleet": {
            defaultFleet = fleetAdapter.read(jsonReader);
            break;
          }
          case "reward": {
            defaultReward = rewardAdapter.read(jsonReader);
            break;
          }
          case "allocation": {
            defaultAllocation = allocationAdapter.read(jsonReader);
            break;
          }
          case "payment": {
            defaultPayment = paymentAdapter.read(jsonReader);
            break;
          }
          case "expense": {
            defaultExpense = expenseAdapter.read(jsonReader);
            break;
          }
          // Keys outside the thirteen are skipped together with their whole value, nested objects
          // and arrays included, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace so the reader is left just after this object for the caller.
      jsonReader.endObject();
      // Arguments must stay in constructor order; code and requestedAt are both String, so
      // swapping them would still compile and silently exchange the two values.
      return new AutoValue_RideResponse(defaultCode, defaultRequestedAt, defaultStatus, defaultQuotes, defaultItinerary, defaultAdvanced, defaultDriver, defaultVehicle, defaultFleet, defaultReward, defaultAllocation, defaultPayment, defaultExpense);
    }
  }
}
