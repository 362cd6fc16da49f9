/*
 * Models one message in a session: who sent it (senderId and senderType), what kind it is (type),
 * when it was sent (timestamp), and seven optional payload objects such as negotiation, mute or
 * chat data. Gson maps every field to the JSON key held in its SERIALIZED_NAME constant, and the
 * payload getters carry @Nullable because any payload may be absent. Each property has a fluent
 * method that returns this for chaining and a plain setter, and both assign the reference
 * directly. equals, hashCode and toString each cover all eleven fields, and toString nests payload
 * output through toIndentedString.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

import org.threeten.bp.OffsetDateTime;

/**
 * A session message.
 */
public class SessionMessage {
    /**
     * These constants double as the JSON keys; changing one changes the wire format but not the
     * Java accessors.
     */
    public static final String SERIALIZED_NAME_CHAT_DATA = "chatData";
    public static final String SERIALIZED_NAME_EMOJI_DATA = "emojiData";
    public static final String SERIALIZED_NAME_INTERACTION_DATA = "interactionData";
    public static final String SERIALIZED_NAME_MUTE_DATA = "muteData";
    public static final String SERIALIZED_NAME_NEGOTIATION_DATA = "negotiationData";
    public static final String SERIALIZED_NAME_SENDER_ID = "senderId";
    public static final String SERIALIZED_NAME_SENDER_TYPE = "senderType";
    public static final String SERIALIZED_NAME_SETUP_DATA = "setupData";
    public static final String SERIALIZED_NAME_SNAPSHOT_DATA = "snapshotData";
    public static final String SERIALIZED_NAME_TIMESTAMP = "timestamp";
    public static final String SERIALIZED_NAME_TYPE = "type";

    @SerializedName(SERIALIZED_NAME_SENDER_ID)
    private Long senderId;

    @SerializedName(SERIALIZED_NAME_SENDER_TYPE)
    private UserAccountType senderType;

    @SerializedName(SERIALIZED_NAME_TYPE)
    private SessionMessageType type;

    @SerializedName(SERIALIZED_NAME_TIMESTAMP)
    private OffsetDateTime timestamp;

    @SerializedName(SERIALIZED_NAME_NEGOTIATION_DATA)
    private SessionNegotiationData negotiationData;

    @SerializedName(SERIALIZED_NAME_SETUP_DATA)
    private SessionSetupData setupData;

    @SerializedName(SERIALIZED_NAME_MUTE_DATA)
    private SessionMuteData muteData;

    @SerializedName(SERIALIZED_NAME_EMOJI_DATA)
    private SessionEmojiData emojiData;

    @SerializedName(SERIALIZED_NAME_INTERACTION_DATA)
    private SessionInteractionData interactionData;

    @SerializedName(SERIALIZED_NAME_SNAPSHOT_DATA)
    private SessionSnapshotData snapshotData;

    @SerializedName(SERIALIZED_NAME_CHAT_DATA)
    private SessionChatData chatData;

    /**
     * Fluent form: new SessionMessage().senderId(7L).type(SessionMessageType.CHAT) builds and
     * fills a message in one expression.
     */
    public SessionMessage senderId(Long senderId) {
        this.senderId = senderId;
        return this;
    }

    /**
     * Get senderId
     * @return senderId
     **/
    @ApiModelProperty(required = true, value = "")

    public Long getSenderId() {
        return this.senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public SessionMessage senderType(UserAccountType senderType) {
        this.senderType = senderType;
        return this;
    }

    /**
     * Get senderType
     * @return senderType
     **/
    @ApiModelProperty(required = true, value = "")

    public UserAccountType getSenderType() {
        return this.senderType;
    }

    public void setSenderType(UserAccountType senderType) {
        this.senderType = senderType;
    }

    public SessionMessage type(SessionMessageType type) {
        this.type = type;
        return this;
    }

    /**
     * Get type
     * @return type
     **/
    @ApiModelProperty(required = true, value = "")

    public SessionMessageType getType() {
        return this.type;
    }

    public void setType(SessionMessageType type) {
        this.type = type;
    }

    public SessionMessage timestamp(OffsetDateTime timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Get timestamp
     * @return timestamp
     **/
    @ApiModelProperty(required = true, value = "")

    public OffsetDateTime getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(OffsetDateTime timestamp) {
        this.timestamp = timestamp;
    }

    public SessionMessage negotiationData(SessionNegotiationData negotiationData) {
        this.negotiationData = negotiationData;
        return this;
    }

    /**
     * Get negotiationData
     * @return negotiationData
     **/
    @Nullable
    @ApiModelProperty("")

    public SessionNegotiationData getNegotiationData() {
        return this.negotiationData;
    }

    public void setNegotiationData(SessionNegotiationData negotiationData) {
        this.negotiationData = negotiationData;
    }

    public SessionMessage setupData(SessionSetupData setupData) {
        this.setupData = setupData;
        return this;
    }

    /**
     * Get setupData
     * @return setupData
     **/
    @Nullable
    @ApiModelProperty("")

    public SessionSetupData getSetupData() {
        return this.setupData;
    }

    public void setSetupData(SessionSetupData setupData) {
        this.setupData = setupData;
    }

    public SessionMessage muteData(SessionMuteData muteData) {
        this.muteData = muteData;
        return this;
    }

    /**
     * Get muteData
     * @return muteData
     **/
    @Nullable
    @ApiModelProperty("")

    public SessionMuteData getMuteData() {
        return this.muteData;
    }

    public void setMuteData(SessionMuteData muteData) {
        this.muteData = muteData;
    }

    public SessionMessage emojiData(SessionEmojiData emojiData) {
        this.emojiData = emojiData;
        return this;
    }

    /**
     * Get emojiData
     * @return emojiData
     **/
    @Nullable
    @ApiModelProperty("")

    public SessionEmojiData getEmojiData() {
        return this.emojiData;
    }

    public void setEmojiData(SessionEmojiData emojiData) {
        this.emojiData = emojiData;
    }

    public SessionMessage interactionData(SessionInteractionData interactionData) {
        // Stores the caller's SessionInteractionData without copying, so the object is shared;
        // later edits through either reference also change this message's equals and hashCode.
        this.interactionData = interactionData;
        return this;
    }

    /**
     * Get interactionData
     * @return interactionData
     **/
    @Nullable
    @ApiModelProperty("")

    public SessionInteractionData getInteractionData() {
        return this.interactionData;
    }

    public void setInteractionData(SessionInteractionData interactionData) {
        this.interactionData = interactionData;
    }

    public SessionMessage snapshotData(SessionSnapshotData snapshotData) {
        this.snapshotData = snapshotData;
        return this;
    }

    /**
     * Get snapshotData
     * @return snapshotData
     **/
    @Nullable
    @ApiModelProperty("")

    public SessionSnapshotData getSnapshotData() {
        return this.snapshotData;
    }

    public void setSnapshotData(SessionSnapshotData snapshotData) {
        this.snapshotData = snapshotData;
    }

    public SessionMessage chatData(SessionChatData chatData) {
        this.chatData = chatData;
        return this;
    }

    /**
     * Get chatData
     * @return chatData
     **/
    @Nullable
    @ApiModelProperty("")

    public SessionChatData getChatData() {
        return this.chatData;
    }

    public void setChatData(SessionChatData chatData) {
        this.chatData = chatData;
    }


    @Override
    public boolean equals(Object o) {
        // The identity check skips the eleven field comparisons when an object is compared with
        // itself.
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance never equals a plain
        // SessionMessage and equals stays symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SessionMessage sessionMessage = (SessionMessage) o;
        // Compares all eleven fields with Objects.equals, which treats two nulls as equal, so
        // messages with identical header fields and no payloads are equal.
        return Objects.equals(this.senderId, sessionMessage.senderId) &&
                Objects.equals(this.senderType, sessionMessage.senderType) &&
                Objects.equals(this.type, sessionMessage.type) &&
                Objects.equals(this.timestamp, sessionMessage.timestamp) &&
                Objects.equals(this.negotiationData, sessionMessage.negotiationData) &&
                Objects.equals(this.setupData, sessionMessage.setupData) &&
                Objects.equals(this.muteData, sessionMessage.muteData) &&
                Objects.equals(this.emojiData, sessionMessage.emojiData) &&
                Objects.equals(this.interactionData, sessionMessage.interactionData) &&
                Objects.equals(this.snapshotData, sessionMessage.snapshotData) &&
                Objects.equals(this.chatData, sessionMessage.chatData);
    }

    @Override
    public int hashCode() {
        // Uses the same eleven fields as equals, so equal messages hash equally; the hash changes
        // when any field or a shared nested payload changes, so a message used as a HashMap key
        // must not be changed while it is stored.
        return Objects.hash(senderId, senderType, type, timestamp, negotiationData, setupData, muteData, emojiData, interactionData, snapshotData, chatData);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SessionMessage {\n");
        // Each field line is indented four spaces; a null field prints as null, and the extra
        // lines of a nested payload are indented again by toIndentedString.
        sb.append("    senderId: ").append(toIndentedString(senderId)).append("\n");
        sb.append("    senderType: ").append(toIndentedString(senderType)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
        sb.append("    negotiationData: ").append(toIndentedString(negotiationData)).append("\n");
        sb.append("    setupData: ").append(toIndentedString(setupData)).append("\n");
        sb.append("    muteData: ").append(toIndentedString(muteData)).append("\n");
        sb.append("    emojiData: ").append(toIndentedString(emojiData)).append("\n");
        sb.append("    interactionData: ").append(toIndentedString(interactionData)).append("\n");
        sb.append("    snapshotData: ").append(toIndentedString(snapshotData)).append("\n");
        sb.append("    chatData: ").append(toIndentedString(chatData)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Replaces each newline with a newline plus four spaces: a payload printing "class X {\n
        // a: 1\n}" becomes "class X {\n        a: 1\n    }", so its lines sit under this message's
        // field name.
        return o.toString().replace("\n", "\n    ");
    }

}
