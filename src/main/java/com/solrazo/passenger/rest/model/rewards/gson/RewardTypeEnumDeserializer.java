/*
 * Gson deserializer that turns a JSON value into a RewardType by reading it as a string and
 * passing that string to RewardType.getByString.
 */
package com.solrazo.passenger.rest.model.rewards.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.solrazo.passenger.model.rewards.RewardType;

import java.lang.reflect.Type;

public class RewardTypeEnumDeserializer implements JsonDeserializer<RewardType> {
   @Override
   public RewardType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      try {
         // Only the two caught exception types are rewrapped, as a JsonParseException carrying the
         // raw JSON text and the original message. Any other exception propagates unchanged.
         return RewardType.getByString(json.getAsString());
      } catch (ClassCastException e) {
         throw new JsonParseException("Unparseable RewardType: " + json.toString() + " \nException: " + e.getMessage());
      } catch (IllegalStateException e) {
         throw new JsonParseException("Unparseable RewardType: " + json.toString() + " \nException:" + e.getMessage());
      }
   }
}
