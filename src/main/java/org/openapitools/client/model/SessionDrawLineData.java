/*
 * Holds one drawn line as a line type plus an ordered list of positions, with each field mapped by
 * Gson to the JSON key in its SERIALIZED_NAME constant. Callers can chain the fluent methods,
 * which set a field and return this, or use the plain setters; both store the given reference as
 * it is. equals, hashCode and toString cover the same two fields. So two instances with the same
 * type and equal lists in the same order compare equal and hash alike.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Data for a drawn line.
 */
public class SessionDrawLineData {
    public static final String SERIALIZED_NAME_POSITIONS = "positions";
    public static final String SERIALIZED_NAME_TYPE = "type";

    @SerializedName(SERIALIZED_NAME_TYPE)
    private SessionDrawLineType type;

    @SerializedName(SERIALIZED_NAME_POSITIONS)
    private List<SessionPosition> positions = new ArrayList<>();

    public SessionDrawLineData type(SessionDrawLineType type) {
        this.type = type;
        return this;
    }

    /**
     * Get type
     * @return type
     **/
    @ApiModelProperty(required = true, value = "")

    public SessionDrawLineType getType() {
        return this.type;
    }

    public void setType(SessionDrawLineType type) {
        this.type = type;
    }

    public SessionDrawLineData positions(List<SessionPosition> positions) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here and in equals and hashCode.
        this.positions = positions;
        return this;
    }

    public SessionDrawLineData addPositionsItem(SessionPosition positionsItem) {
        this.positions.add(positionsItem);
        return this;
    }

    /**
     * Get positions
     * @return positions
     **/
    @ApiModelProperty(required = true, value = "")

    public List<SessionPosition> getPositions() {
        return this.positions;
    }

    public void setPositions(List<SessionPosition> positions) {
        this.positions = positions;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a plain SessionDrawLineData.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SessionDrawLineData sessionDrawLineData = (SessionDrawLineData) o;
        return Objects.equals(this.type, sessionDrawLineData.type) &&
                Objects.equals(this.positions, sessionDrawLineData.positions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, positions);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SessionDrawLineData {\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    positions: ").append(toIndentedString(positions)).append("\n");
        sb.append("}");
        return sb.toString();
    }


    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces so a nested multi-line toString stays
        // aligned under its field name; for example "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

}
