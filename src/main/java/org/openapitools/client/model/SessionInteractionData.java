/*
 * Describes one interaction as a required type and screen type plus two optional payloads, symbol
 * data and line-drawing data, whose getters are marked @Nullable. Gson maps each field to the JSON
 * key in its SERIALIZED_NAME constant. Fluent methods and setters both assign the field directly,
 * and the fluent ones return this so a full object can be built in one expression. Nothing here
 * checks that the payload present matches type, so a DRAWLINE interaction with only symbolData set
 * is stored as given.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Interaction data.
 */
public class SessionInteractionData {
    public static final String SERIALIZED_NAME_DRAW_LINE_DATA = "drawLineData";
    public static final String SERIALIZED_NAME_SCREEN_TYPE = "screenType";
    public static final String SERIALIZED_NAME_SYMBOL_DATA = "symbolData";
    public static final String SERIALIZED_NAME_TYPE = "type";

    /**
     * required = true on the getters only describes the API model; no code here rejects a null
     * type or screenType.
     */
    @SerializedName(SERIALIZED_NAME_TYPE)
    private SessionInteractionType type;

    @SerializedName(SERIALIZED_NAME_SCREEN_TYPE)
    private SessionScreenType screenType;

    @SerializedName(SERIALIZED_NAME_SYMBOL_DATA)
    private SessionSymbolData symbolData;

    @SerializedName(SERIALIZED_NAME_DRAW_LINE_DATA)
    private SessionDrawLineData drawLineData;

    public SessionInteractionData type(SessionInteractionType type) {
        this.type = type;
        return this;
    }

    /**
     * Get type
     * @return type
     **/
    @ApiModelProperty(required = true, value = "")

    public SessionInteractionType getType() {
        return this.type;
    }

    public void setType(SessionInteractionType type) {
        this.type = type;
    }

    public SessionInteractionData screenType(SessionScreenType screenType) {
        this.screenType = screenType;
        return this;
    }

    /**
     * Get screenType
     * @return screenType
     **/
    @ApiModelProperty(required = true, value = "")

    public SessionScreenType getScreenType() {
        return this.screenType;
    }

    public void setScreenType(SessionScreenType screenType) {
        this.screenType = screenType;
    }

    public SessionInteractionData symbolData(SessionSymbolData symbolData) {
        this.symbolData = symbolData;
        return this;
    }

    /**
     * Get symbolData
     * @return symbolData
     **/
    @Nullable
    @ApiModelProperty("")

    public SessionSymbolData getSymbolData() {
        return this.symbolData;
    }

    public void setSymbolData(SessionSymbolData symbolData) {
        this.symbolData = symbolData;
    }

    public SessionInteractionData drawLineData(SessionDrawLineData drawLineData) {
        // Stores the reference without copying, so the nested SessionDrawLineData is shared with
        // the caller and changes made to it also change this object's equals and hashCode.
        this.drawLineData = drawLineData;
        return this;
    }

    /**
     * Get drawLineData
     * @return drawLineData
     **/
    @Nullable
    @ApiModelProperty("")

    public SessionDrawLineData getDrawLineData() {
        return this.drawLineData;
    }

    public void setDrawLineData(SessionDrawLineData drawLineData) {
        this.drawLineData = drawLineData;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison keeps equals symmetric by never matching subclasses.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SessionInteractionData sessionInteractionData = (SessionInteractionData) o;
        // All four fields take part, and Objects.equals treats two nulls as equal, so two
        // interactions that both lack symbolData can still be equal.
        return Objects.equals(this.type, sessionInteractionData.type) &&
                Objects.equals(this.screenType, sessionInteractionData.screenType) &&
                Objects.equals(this.symbolData, sessionInteractionData.symbolData) &&
                Objects.equals(this.drawLineData, sessionInteractionData.drawLineData);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, so equal objects always get equal hashes.
        return Objects.hash(type, screenType, symbolData, drawLineData);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SessionInteractionData {\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    screenType: ").append(toIndentedString(screenType)).append("\n");
        sb.append("    symbolData: ").append(toIndentedString(symbolData)).append("\n");
        // A nested drawLineData prints as its own multi-line block; toIndentedString shifts its
        // inner lines four spaces deeper than this object's fields.
        sb.append("    drawLineData: ").append(toIndentedString(drawLineData)).append("\n");
        sb.append("}");
        return sb.toString();
    }


    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
