/*
 * Holds one user-group entry of the profile response, made of an id, two strings and two flags,
 * and converts it to and from a five-name JSON object. The constructor forwards the values to its
 * superclass. The nested adapter resolves one Gson adapter per field at construction and writes
 * the names in a fixed order. When reading, it starts from defaults kept on the adapter instance,
 * which the chained setters can change before read is called.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AppStartProfileResponse_UserGroups extends $AutoValue_AppStartProfileResponse_UserGroups {

  AutoValue_AppStartProfileResponse_UserGroups(
      final int id,
      final String display,
      final String email,
      final boolean receiveReportWeekly,
      final boolean enableConcur) {
    super(id, display, email, receiveReportWeekly, enableConcur);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AppStartProfileResponse.UserGroups> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> displayAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<Boolean> receiveReportWeeklyAdapter;
    private final TypeAdapter<Boolean> enableConcurAdapter;
    /**
     * Fallbacks for names that are absent or null in the input; 0, null and false match Java's own
     * field defaults until a setter replaces them.
     */
    private int defaultId = 0;
    private String defaultDisplay = null;
    private String defaultEmail = null;
    private boolean defaultReceiveReportWeekly = false;
    private boolean defaultEnableConcur = false;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.displayAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.receiveReportWeeklyAdapter = gson.getAdapter(Boolean.class);
      this.enableConcurAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Each setter mutates this adapter and returns it, so one configured instance applies the same
     * defaults to every entry it reads.
     */
    public GsonTypeAdapter setDefaultId(int id) {
      this.defaultId = id;
      return this;
    }

    public GsonTypeAdapter setDefaultDisplay(String display) {
      this.defaultDisplay = display;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(String email) {
      this.defaultEmail = email;
      return this;
    }

    public GsonTypeAdapter setDefaultReceiveReportWeekly(boolean receiveReportWeekly) {
      this.defaultReceiveReportWeekly = receiveReportWeekly;
      return this;
    }

    public GsonTypeAdapter setDefaultEnableConcur(boolean enableConcur) {
      this.defaultEnableConcur = enableConcur;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AppStartProfileResponse.UserGroups object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // id is boxed to an Integer for its delegate adapter; display and email may be null and are
      // handed as they are to the String adapter.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("display");
      displayAdapter.write(jsonWriter, object.display());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.name("receiveReportWeekly");
      receiveReportWeeklyAdapter.write(jsonWriter, object.receiveReportWeekly());
      jsonWriter.name("enableConcur");
      enableConcurAdapter.write(jsonWriter, object.enableConcur());
      jsonWriter.endObject();
    }

    @Override
    public AppStartProfileResponse.UserGroups read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = this.defaultId;
      String display = this.defaultDisplay;
      String email = this.defaultEmail;
      boolean receiveReportWeekly = this.defaultReceiveReportWeekly;
      boolean enableConcur = this.defaultEnableConcur;
      // For {"id":7,"email":null,"extra":[1,2]} the loop sets id to 7, consumes the null email so
      // email keeps its default, and skips the extra array whole; display and both flags keep
      // their defaults.
      while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          if (jsonReader.peek() == JsonToken.NULL) {
              jsonReader.nextNull();
              continue;
          }
          switch (_name) {
            case "id": {
              // The Integer from the delegate is unboxed into the int local; a JSON null never
              // reaches this case because null values are skipped above.
              id = idAdapter.read(jsonReader);
              break;
            }
            case "display": {
              display = displayAdapter.read(jsonReader);
              break;
            }
            case "email": {
              email = emailAdapter.read(jsonReader);
              break;
            }
            case "receiveReportWeekly": {
              receiveReportWeekly = receiveReportWeeklyAdapter.read(jsonReader);
              break;
            }
            case "enableConcur": {
              enableConcur = enableConcurAdapter.read(jsonReader);
              break;
            }
            default: {
              jsonReader.skipValue();
            }
          }
      }
      jsonReader.endObject();
      return new AutoValue_AppStartProfileResponse_UserGroups(
          id,
          display,
          email,
          receiveReportWeekly,
          enableConcur);
    }
  }
}
