/*
 * Converts Expense to and from a JSON object with three string fields (tag, code, memo), an int
 * "userGroupID" and a boolean "sendReceiptToConcur". The adapter gets a nested String, Integer or
 * Boolean adapter for each field from the Gson instance when it is built. write always outputs all
 * five keys in one fixed order. read begins from per-adapter defaults, which chainable setters can
 * change, and replaces a default only when its key is present with a non-null value. Unknown keys
 * are skipped, so extra keys in the JSON do not break parsing.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_Expense extends $$AutoValue_Expense {

  $AutoValue_Expense(
      final String tag,
      final String code,
      final String memo,
      final int userGroupID,
      final boolean sendReceiptToConcur) {
    super(tag, code, memo, userGroupID, sendReceiptToConcur);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<com.solrazo.passenger.rest.v3.models.Expense> {

    private final TypeAdapter<String> tagAdapter;
    private final TypeAdapter<String> codeAdapter;
    private final TypeAdapter<String> memoAdapter;
    private final TypeAdapter<Integer> userGroupIDAdapter;
    private final TypeAdapter<Boolean> sendReceiptToConcurAdapter;
    private String defaultTag = null;
    private String defaultCode = null;
    private String defaultMemo = null;
    /**
     * The two primitive fields fall back to 0 and false. The three strings fall back to null.
     */
    private int defaultUserGroupID = 0;
    private boolean defaultSendReceiptToConcur = false;

    public GsonTypeAdapter(Gson gson) {
      this.tagAdapter = gson.getAdapter(String.class);
      this.codeAdapter = gson.getAdapter(String.class);
      this.memoAdapter = gson.getAdapter(String.class);
      // The int and boolean fields use the boxed Integer and Boolean adapters and are converted at
      // each use.
      this.userGroupIDAdapter = gson.getAdapter(Integer.class);
      this.sendReceiptToConcurAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultTag(String defaultTag) {
      this.defaultTag = defaultTag;
      return this;
    }

    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    public GsonTypeAdapter setDefaultMemo(String defaultMemo) {
      this.defaultMemo = defaultMemo;
      return this;
    }

    public GsonTypeAdapter setDefaultUserGroupID(int defaultUserGroupID) {
      this.defaultUserGroupID = defaultUserGroupID;
      return this;
    }

    /**
     * Returns this, like every setter here, so defaults can be set fluently before the adapter is
     * used.
     */
    public GsonTypeAdapter setDefaultSendReceiptToConcur(boolean defaultSendReceiptToConcur) {
      this.defaultSendReceiptToConcur = defaultSendReceiptToConcur;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, com.solrazo.passenger.rest.v3.models.Expense object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written as tag, code, memo, userGroupID, and then the boolean. The primitives are
      // boxed, so a value is always written for them.
      jsonWriter.beginObject();
      jsonWriter.name("tag");
      tagAdapter.write(jsonWriter, object.tag());
      jsonWriter.name("code");
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.name("memo");
      memoAdapter.write(jsonWriter, object.memo());
      jsonWriter.name("userGroupID");
      userGroupIDAdapter.write(jsonWriter, object.userGroupID());
      jsonWriter.name("sendReceiptToConcur");
      sendReceiptToConcurAdapter.write(jsonWriter, object.sendReceiptToConcur());
      jsonWriter.endObject();
    }

    @Override
    public com.solrazo.passenger.rest.v3.models.Expense read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null Expense instead of one filled with
      // defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Worked case: {"memo": "lunch", "userGroupID": 7, "tag": null, "sendReceiptToConcur": true}
      // gives tag = default (null is skipped), code = default, memo "lunch", userGroupID 7 and the
      // boolean true.
      String tag = this.defaultTag;
      String code = this.defaultCode;
      String memo = this.defaultMemo;
      int userGroupID = this.defaultUserGroupID;
      boolean sendReceiptToConcur = this.defaultSendReceiptToConcur;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are consumed and ignored before any adapter runs, so the Integer and Boolean
        // results unboxed below always come from real values.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and in any order. A repeated key keeps its last value.
        switch (_name) {
          case "tag": {
            tag = tagAdapter.read(jsonReader);
            break;
          }
          case "code": {
            code = codeAdapter.read(jsonReader);
            break;
          }
          case "memo": {
            memo = memoAdapter.read(jsonReader);
            break;
          }
          case "userGroupID": {
            userGroupID = userGroupIDAdapter.read(jsonReader);
            break;
          }
          case "sendReceiptToConcur": {
            sendReceiptToConcur = sendReceiptToConcurAdapter.read(jsonReader);
            break;
          }
          // Values of unrecognized keys are skipped whole, including nested objects or arrays, so
          // the loop stays on name boundaries.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The locals are passed in the constructor's parameter order.
      return new AutoValue_Expense(
          tag,
          code,
          memo,
          userGroupID,
          sendReceiptToConcur);
    }
  }
}
