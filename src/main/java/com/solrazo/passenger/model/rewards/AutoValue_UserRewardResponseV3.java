/*
 * Holds a user's reward record (id, status, redeemed and expiry times, use balance, unique code,
 * the reward itself and its steps) and maps it to and from a JSON object through Gson. The nested
 * adapter resolves one delegate per field from the Gson instance in its constructor, so nested
 * objects go through whatever adapter that Gson has for their type. Writing emits all eight
 * members in a fixed order. Reading seeds locals from configurable defaults, overwrites them from
 * matching non-null members in any order, and then constructs the value.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserRewardResponseV3 extends $AutoValue_UserRewardResponseV3 {

  AutoValue_UserRewardResponseV3(
      final int id,
      final String status,
      final String redeemedTime,
      final String expireTime,
      final int useBalance,
      final UserRewardUniqueCode uniqueCode,
      final RewardResponse reward,
      final Steps steps) {
    super(id, status, redeemedTime, expireTime, useBalance, uniqueCode, reward, steps);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserRewardResponseV3> {
    /**
     * The int fields use Integer adapters, so values are boxed on write and unboxed on read.
     */
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> redeemedTimeAdapter;
    private final TypeAdapter<String> expireTimeAdapter;
    private final TypeAdapter<Integer> useBalanceAdapter;
    private final TypeAdapter<UserRewardUniqueCode> uniqueCodeAdapter;
    private final TypeAdapter<RewardResponse> rewardAdapter;
    private final TypeAdapter<Steps> stepsAdapter;
    /**
     * Primitive defaults start at 0 and object defaults at null; they hold until a setter changes
     * them, and every later read on this adapter starts from them.
     */
    private int defaultId = 0;
    private String defaultStatus = null;
    private String defaultRedeemedTime = null;
    private String defaultExpireTime = null;
    private int defaultUseBalance = 0;
    private UserRewardUniqueCode defaultUniqueCode = null;
    private RewardResponse defaultReward = null;
    private Steps defaultSteps = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.redeemedTimeAdapter = gson.getAdapter(String.class);
      this.expireTimeAdapter = gson.getAdapter(String.class);
      this.useBalanceAdapter = gson.getAdapter(Integer.class);
      this.uniqueCodeAdapter = gson.getAdapter(UserRewardUniqueCode.class);
      this.rewardAdapter = gson.getAdapter(RewardResponse.class);
      this.stepsAdapter = gson.getAdapter(Steps.class);
    }

    /**
     * Each setter returns this; for example, new
     * GsonTypeAdapter(gson).setDefaultId(-1).setDefaultStatus("NEW") makes a response that lacks
     * both members read as id -1 and status NEW.
     */
    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultRedeemedTime(String defaultRedeemedTime) {
      this.defaultRedeemedTime = defaultRedeemedTime;
      return this;
    }

    public GsonTypeAdapter setDefaultExpireTime(String defaultExpireTime) {
      this.defaultExpireTime = defaultExpireTime;
      return this;
    }

    public GsonTypeAdapter setDefaultUseBalance(int defaultUseBalance) {
      this.defaultUseBalance = defaultUseBalance;
      return this;
    }

    public GsonTypeAdapter setDefaultUniqueCode(UserRewardUniqueCode defaultUniqueCode) {
      this.defaultUniqueCode = defaultUniqueCode;
      return this;
    }

    public GsonTypeAdapter setDefaultReward(RewardResponse defaultReward) {
      this.defaultReward = defaultReward;
      return this;
    }

    public GsonTypeAdapter setDefaultSteps(Steps defaultSteps) {
      this.defaultSteps = defaultSteps;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserRewardResponseV3 object) throws IOException {
      // A null response becomes JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The ints are boxed here and always write as numbers; object fields that are null are
      // handed to their adapters as null.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("redeemedTime");
      redeemedTimeAdapter.write(jsonWriter, object.redeemedTime());
      jsonWriter.name("expireTime");
      expireTimeAdapter.write(jsonWriter, object.expireTime());
      jsonWriter.name("useBalance");
      useBalanceAdapter.write(jsonWriter, object.useBalance());
      jsonWriter.name("uniqueCode");
      uniqueCodeAdapter.write(jsonWriter, object.uniqueCode());
      jsonWriter.name("reward");
      rewardAdapter.write(jsonWriter, object.reward());
      jsonWriter.name("steps");
      stepsAdapter.write(jsonWriter, object.steps());
      jsonWriter.endObject();
    }

    @Override
    public UserRewardResponseV3 read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and returned as null.
      JsonToken _jsonToken = jsonReader.peek();
      if (_jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = defaultId;
      String status = defaultStatus;
      String redeemedTime = defaultRedeemedTime;
      String expireTime = defaultExpireTime;
      int useBalance = defaultUseBalance;
      UserRewardUniqueCode uniqueCode = defaultUniqueCode;
      RewardResponse reward = defaultReward;
      Steps steps = defaultSteps;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        _jsonToken = jsonReader.peek();
        // Null members are consumed and skipped before the switch, which also keeps a null from
        // being unboxed into id or useBalance; such fields keep their defaults.
        if (_jsonToken == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            // Gson's Integer adapter reads with nextInt, so a non-integral value such as 2.5 or a
            // non-numeric string makes read throw JsonSyntaxException.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "redeemedTime": {
            redeemedTime = redeemedTimeAdapter.read(jsonReader);
            break;
          }
          case "expireTime": {
            expireTime = expireTimeAdapter.read(jsonReader);
            break;
          }
          case "useBalance": {
            useBalance = useBalanceAdapter.read(jsonReader);
            break;
          }
          case "uniqueCode": {
            uniqueCode = uniqueCodeAdapter.read(jsonReader);
            break;
          }
          case "reward": {
            reward = rewardAdapter.read(jsonReader);
            break;
          }
          case "steps": {
            steps = stepsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other member is skipped, value and all.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the reader positioned after this object for the
      // caller.
      jsonReader.endObject();
      return new AutoValue_UserRewardResponseV3(
          id,
          status,
          redeemedTime,
          expireTime,
          useBalance,
          uniqueCode,
          reward,
          steps);
    }
  }

}
