/*
 * Holds the values read from a message payload, with string constants naming the payload keys. The
 * object has no setters. Values are gathered on the nested Builder, and build() hands the builder
 * to the private constructor, which copies each field into a new instance. Builder(GcmPayloadInfo)
 * starts a builder from an existing instance's values, so a caller can change a few fields and
 * build a new object while the original stays as it was.
 */
package com.solrazo.passenger.tcp.utils;

/**
 * GCM payload object
 * Contents:
 * 1. PAYLOAD_TYPE
 * 2. PAYLOAD_BOOKING_ID
 * 3. PAYLOAD_VALUE
 * 4. PAYLOAD_NUMBER
 * 5. PAYLOAD_DIALOG_MESSAGE
 * 6. PAYLOAD_CHAT_ID
 * 7. PAYLOAD_CHAT_SEQ_ID
 * 8. MSG_TOKEN
 * 9. TRANSLATED
 */
public final class GcmPayloadInfo {
  public static final String PAYLOAD_TYPE = "TYPE";
  public static final String PAYLOAD_VALUE = "VALUE";
  public static final String PAYLOAD_NUMBER = "NUMBER";
  public static final String PAYLOAD_DIALOG_MESSAGE = "DIALOG_MESSAGE";
  public static final String PAYLOAD_REWARD_ID = "REWARD_ID";
  public static final String PAYLOAD_BOOKING_ID = "BOOKING_ID";
  public static final String PAYLOAD_CHAT_ID = "CHAT_ID";
  public static final String PAYLOAD_CHAT_SEQ_ID = "CHAT_SEQ_ID";
  public static final String PAYLOAD_MSG_TOKEN = "MSG_TOKEN";
  public static final String PAYLOAD_TRANSLATED_MSG = "TRANSLATED";

  private String payloadType;
  private int type;
  private String bookingId;
  private String value;
  private String number;
  private String dialogString;
  private String chatId;
  private String chatSeqId;
  private String msgToken;
  private String translated;

  private GcmPayloadInfo() {
  }

  /**
   * Copies the fields one by one. A field added to the Builder must also be copied here and in
   * Builder(GcmPayloadInfo), or its value is dropped without any error.
   */
  private GcmPayloadInfo(Builder builder) {
    this.type = builder.type;
    this.payloadType = builder.payloadType;
    this.bookingId = builder.bookingId;
    this.value = builder.value;
    this.number = builder.number;
    this.dialogString = builder.dialogString;
    this.chatId = builder.chatId;
    this.chatSeqId = builder.chatSeqId;
    this.msgToken = builder.msgToken;
    this.translated = builder.translated;
  }

  public String getPayloadType() {
    return payloadType;
  }

  public int getType() {
    return type;
  }

  public String getBookingId() {
    return bookingId;
  }

  public String getValue() {
    return value;
  }

  public String getNumber() {
    return number;
  }

  public String getDialogString() {
    return dialogString;
  }

  public String getChatId() {
    return chatId;
  }

  public String getChatSeqId() {
    return chatSeqId;
  }

  public String getMsgToken() {
    return msgToken;
  }

  public String getTranslated() {
    return translated;
  }

  public static final class Builder {
    private String payloadType;
    /**
     * The value -1 marks that type() was never called, since a plain int cannot be left null like
     * the String fields.
     */
    private int type = -1;
    private String bookingId;
    private String value;
    private String number;
    private String dialogString;
    private String chatId;
    private String chatSeqId;
    private String msgToken;
    private String translated;

    public Builder() {
    }

    /**
     * Copies every field, so the new builder starts from the instance's values. A null info throws
     * NullPointerException.
     */
    public Builder(GcmPayloadInfo info) {
      this.type = info.type;
      this.payloadType = info.payloadType;
      this.bookingId = info.bookingId;
      this.value = info.value;
      this.number = info.number;
      this.dialogString = info.dialogString;
      this.chatId = info.chatId;
      this.chatSeqId = info.chatSeqId;
      this.msgToken = info.msgToken;
      this.translated = info.translated;
    }

    /**
     * Each setter stores its argument unchanged, null included, and returns this for chaining.
     */
    public Builder payloadType(String payloadType) {
      this.payloadType = payloadType;
      return this;
    }

    public Builder type(int type) {
      this.type = type;
      return this;
    }

    public Builder bookingId(String bookingId) {
      this.bookingId = bookingId;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Builder number(String number) {
      this.number = number;
      return this;
    }

    public Builder dialogString(String dialogString) {
      this.dialogString = dialogString;
      return this;
    }

    public Builder chatId(String chatId) {
      this.chatId = chatId;
      return this;
    }

    public Builder chatSeqId(String chatSeqId) {
      this.chatSeqId = chatSeqId;
      return this;
    }

    public Builder msgToken(String msgToken) {
      this.msgToken = msgToken;
      return this;
    }

    public Builder translated(String translated) {
      this.translated = translated;
      return this;
    }

    /**
     * Each call makes a new instance, so one builder can produce several objects. Setter calls
     * made after build() do not change objects that were already built.
     */
    public GcmPayloadInfo build() {
      return new GcmPayloadInfo(this);
    }
  }
}
