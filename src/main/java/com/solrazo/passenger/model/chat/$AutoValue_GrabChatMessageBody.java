/*
 * Holds the three string fields of a GrabChatMessageBody behind its accessors and gives the type
 * value semantics. Two bodies are equal when all three fields match, with null matching only null.
 * hashCode mixes the same fields, so equal bodies hash alike.
 */
package com.solrazo.passenger.model.chat;

abstract class $AutoValue_GrabChatMessageBody extends GrabChatMessageBody {

  private final String templateId;

  private final String text;

  private final String translatedText;

  $AutoValue_GrabChatMessageBody(
      String templateId,
      String text,
      String translatedText) {
    this.templateId = templateId;
    this.text = text;
    this.translatedText = translatedText;
  }

  @Override
  public String templateId() {
    return templateId;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String translatedText() {
    return translatedText;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any GrabChatMessageBody with equal fields
    // counts as equal, not only an instance of this class.
    if (o instanceof GrabChatMessageBody) {
      GrabChatMessageBody that = (GrabChatMessageBody) o;
      return ((this.templateId == null) ? (that.templateId() == null) : this.templateId.equals(that.templateId()))
           && ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()))
           && ((this.translatedText == null) ? (that.translatedText() == null) : this.translatedText.equals(that.translatedText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by the constant, letting int overflow wrap, then XORs in one field's
    // hash, with null adding 0, so a null field and an absent one hash the same way.
    int h = 1;
    h *= 1000003;
    h ^= (templateId == null) ? 0 : this.templateId.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : this.text.hashCode();
    h *= 1000003;
    h ^= (translatedText == null) ? 0 : this.translatedText.hashCode();
    return h;
  }

}
