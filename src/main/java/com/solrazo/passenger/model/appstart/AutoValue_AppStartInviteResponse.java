/*
 * Converts AppStartInviteResponse values to and from JSON objects with Gson's streaming API under
 * ten property names: eight strings and two string lists. The nested GsonTypeAdapter resolves one
 * delegate per property when it is constructed. write() emits all ten members in a fixed order,
 * while read() accepts them in any order. Fallback values sit in mutable fields set through
 * chainable setDefault... methods and are copied at the start of each read, so they shape only
 * parsing and only reads that begin after they are set.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

final class AutoValue_AppStartInviteResponse extends $AutoValue_AppStartInviteResponse {
  /**
   * Forwards the ten values unchanged to the superclass in the order read() passes them; with
   * eight String parameters in a row, any reordering compiles but mislabels the properties.
   */
  AutoValue_AppStartInviteResponse(String popUpTitle, String popUpDescription, String message, String url, String prfInstructionSmall, String prfInstructionBig, String prfDescription, String amount, ArrayList<String> triggers, ArrayList<String> shareTo) {
    super(popUpTitle, popUpDescription, message, url, prfInstructionSmall, prfInstructionBig, prfDescription, amount, triggers, shareTo);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AppStartInviteResponse> {
    private final TypeAdapter<String> popUpTitleAdapter;
    private final TypeAdapter<String> popUpDescriptionAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> prfInstructionSmallAdapter;
    private final TypeAdapter<String> prfInstructionBigAdapter;
    private final TypeAdapter<String> prfDescriptionAdapter;
    private final TypeAdapter<String> amountAdapter;
    private final TypeAdapter<ArrayList<String>> triggersAdapter;
    private final TypeAdapter<ArrayList<String>> shareToAdapter;
    /**
     * Defaults used by read() for members that are missing or JSON null. All start as null, so an
     * object without a given member yields null for it unless a setter supplied a value.
     */
    private String defaultPopUpTitle = null;
    private String defaultPopUpDescription = null;
    private String defaultMessage = null;
    private String defaultUrl = null;
    private String defaultPrfInstructionSmall = null;
    private String defaultPrfInstructionBig = null;
    private String defaultPrfDescription = null;
    private String defaultAmount = null;
    private ArrayList<String> defaultTriggers = null;
    private ArrayList<String> defaultShareTo = null;

    /**
     * The two list casts need the suppression because TypeToken.getParameterized returns a
     * wildcard token. Both lists resolve to the same ArrayList<String> adapter type but are kept
     * in separate fields.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.popUpTitleAdapter = gson.getAdapter(String.class);
      this.popUpDescriptionAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.prfInstructionSmallAdapter = gson.getAdapter(String.class);
      this.prfInstructionBigAdapter = gson.getAdapter(String.class);
      this.prfDescriptionAdapter = gson.getAdapter(String.class);
      this.amountAdapter = gson.getAdapter(String.class);
      this.triggersAdapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
      this.shareToAdapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
    }

    public GsonTypeAdapter setDefaultPopUpTitle(String defaultPopUpTitle) {
      this.defaultPopUpTitle = defaultPopUpTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultPopUpDescription(String defaultPopUpDescription) {
      this.defaultPopUpDescription = defaultPopUpDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultPrfInstructionSmall(String defaultPrfInstructionSmall) {
      this.defaultPrfInstructionSmall = defaultPrfInstructionSmall;
      return this;
    }

    public GsonTypeAdapter setDefaultPrfInstructionBig(String defaultPrfInstructionBig) {
      this.defaultPrfInstructionBig = defaultPrfInstructionBig;
      return this;
    }

    public GsonTypeAdapter setDefaultPrfDescription(String defaultPrfDescription) {
      this.defaultPrfDescription = defaultPrfDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultAmount(String defaultAmount) {
      this.defaultAmount = defaultAmount;
      return this;
    }

    /**
     * Stored by reference: the same list instance is passed to the constructor for every read that
     * lacks triggers.
     */
    public GsonTypeAdapter setDefaultTriggers(ArrayList<String> defaultTriggers) {
      this.defaultTriggers = defaultTriggers;
      return this;
    }

    public GsonTypeAdapter setDefaultShareTo(ArrayList<String> defaultShareTo) {
      this.defaultShareTo = defaultShareTo;
      return this;
    }

    /**
     * Writes all ten members in a fixed order, and a null response as a bare JSON null. Null
     * values go through the writer's nullValue, so their presence in the output follows the
     * writer's serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, AppStartInviteResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("popUpTitle");
      popUpTitleAdapter.write(jsonWriter, object.popUpTitle());
      jsonWriter.name("popUpDescription");
      popUpDescriptionAdapter.write(jsonWriter, object.popUpDescription());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("prfInstructionSmall");
      prfInstructionSmallAdapter.write(jsonWriter, object.prfInstructionSmall());
      jsonWriter.name("prfInstructionBig");
      prfInstructionBigAdapter.write(jsonWriter, object.prfInstructionBig());
      jsonWriter.name("prfDescription");
      prfDescriptionAdapter.write(jsonWriter, object.prfDescription());
      jsonWriter.name("amount");
      amountAdapter.write(jsonWriter, object.amount());
      jsonWriter.name("triggers");
      triggersAdapter.write(jsonWriter, object.triggers());
      jsonWriter.name("shareTo");
      shareToAdapter.write(jsonWriter, object.shareTo());
      jsonWriter.endObject();
    }

    /**
     * Mirrors write(): a JSON null yields null, and otherwise each known member overrides its
     * copied default while unknown members are skipped. For example,
     * {"url":"u","triggers":[],"foo":{}} gives url "u", an empty triggers list, and defaults
     * elsewhere.
     */
    @Override
    public AppStartInviteResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copying into locals keeps parsing from touching the default fields, so one adapter
      // instance can be reused for many reads.
      String defaultPopUpTitle = this.defaultPopUpTitle;
      String defaultPopUpDescription = this.defaultPopUpDescription;
      String defaultMessage = this.defaultMessage;
      String defaultUrl = this.defaultUrl;
      String defaultPrfInstructionSmall = this.defaultPrfInstructionSmall;
      String defaultPrfInstructionBig = this.defaultPrfInstructionBig;
      String defaultPrfDescription = this.defaultPrfDescription;
      String defaultAmount = this.defaultAmount;
      ArrayList<String> defaultTriggers = this.defaultTriggers;
      ArrayList<String> defaultShareTo = this.defaultShareTo;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the default in place instead of overwriting it with null, so a
        // default set through a setter survives an explicit null in the input.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "popUpTitle": {
            defaultPopUpTitle = popUpTitleAdapter.read(jsonReader);
            continue;
          }
          case "popUpDescription": {
            defaultPopUpDescription = popUpDescriptionAdapter.read(jsonReader);
            continue;
          }
          case "message": {
            defaultMessage = messageAdapter.read(jsonReader);
            continue;
          }
          case "url": {
            defaultUrl = urlAdapter.read(jsonReader);
            continue;
          }
          case "prfInstructionSmall": {
            defaultPrfInstructionSmall = prfInstructionSmallAdapter.read(jsonReader);
            continue;
          }
          case "prfInstructionBig": {
            defaultPrfInstructionBig = prfInstructionBigAdapter.read(jsonReader);
            continue;
          }
          case "prfDescription": {
            defaultPrfDescription = prfDescriptionAdapter.read(jsonReader);
            continue;
          }
          // The String delegate also accepts an unquoted JSON number and returns its text, so both
          // "12.5" and 12.5 give the string "12.5".
          case "amount": {
            defaultAmount = amountAdapter.read(jsonReader);
            continue;
          }
          // A JSON array becomes an ArrayList<String>. A scalar element of another kind is read as
          // text by Gson's String adapter, while a nested object or array element fails the read.
          case "triggers": {
            defaultTriggers = triggersAdapter.read(jsonReader);
            continue;
          }
          case "shareTo": {
            defaultShareTo = shareToAdapter.read(jsonReader);
            continue;
          }
          // An unknown name falls out of the switch after skipValue consumes its whole value, so
          // the input can carry extra members without breaking parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the caller's reader continues after this object, e.g. at the
      // next element of an enclosing array.
      jsonReader.endObject();
      return new AutoValue_AppStartInviteResponse(defaultPopUpTitle, defaultPopUpDescription, defaultMessage, defaultUrl, defaultPrfInstructionSmall, defaultPrfInstructionBig, defaultPrfDescription, defaultAmount, defaultTriggers, defaultShareTo);
    }
  }
}
