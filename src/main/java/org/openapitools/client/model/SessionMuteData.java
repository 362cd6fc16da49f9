/*
 * Carries one mute change as the stream it applies to (type) plus the muted flag, with both keys
 * mapped by Gson through the SERIALIZED_NAME constants. Fluent methods and setters assign
 * directly, and equals, hashCode and toString all cover exactly these two fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Message data for muting / unmuting.
 */
public class SessionMuteData {
    public static final String SERIALIZED_NAME_MUTED = "muted";
    public static final String SERIALIZED_NAME_TYPE = "type";

    @SerializedName(SERIALIZED_NAME_TYPE)
    private SessionMuteType type;

    @SerializedName(SERIALIZED_NAME_MUTED)
    private Boolean muted;

    public SessionMuteData type(SessionMuteType type) {
        this.type = type;
        return this;
    }

    /**
     * Get type
     * @return type
     **/
    @ApiModelProperty(required = true, value = "")

    public SessionMuteType getType() {
        return this.type;
    }

    public void setType(SessionMuteType type) {
        this.type = type;
    }

    public SessionMuteData muted(Boolean muted) {
        this.muted = muted;
        return this;
    }

    /**
     * Get muted
     * @return muted
     **/
    @ApiModelProperty(required = true, value = "")

    public Boolean getMuted() {
        return this.muted;
    }

    public void setMuted(Boolean muted) {
        this.muted = muted;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SessionMuteData sessionMuteData = (SessionMuteData) o;
        // Objects.equals treats null as equal only to null, so an unset muted never equals false.
        return Objects.equals(this.type, sessionMuteData.type) &&
                Objects.equals(this.muted, sessionMuteData.muted);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, which keeps equal objects' hashes equal.
        return Objects.hash(type, muted);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SessionMuteData {\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    muted: ").append(toIndentedString(muted)).append("\n");
        sb.append("}");
        return sb.toString();
    }


    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents the continuation lines of a multi-line value by four spaces, and a null field
        // prints as the text null.
        return o.toString().replace("\n", "\n    ");
    }

}
