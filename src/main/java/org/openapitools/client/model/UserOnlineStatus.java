/*
 * Lists three reachability states, Available, Silent and Offline, each bound to the exact string
 * used in JSON. Gson converts them through the nested Adapter named in @JsonAdapter: getValue when
 * writing and fromValue when reading.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Whether a user can be reached.
 */
@JsonAdapter(UserOnlineStatus.Adapter.class)
public enum UserOnlineStatus {
  
  AVAILABLE("Available"),
  
  SILENT("Silent"),
  
  OFFLINE("Offline");

  /**
   * The JSON spelling of the constant, assigned in the constructor.
   */
  private String value;

  UserOnlineStatus(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static UserOnlineStatus fromValue(String value) {
    for (UserOnlineStatus b : UserOnlineStatus.values()) {
      if (b.value.equals(value)) {
        // Case-sensitive: "Silent" returns SILENT, while "silent" or "Away" throws
        // IllegalArgumentException.
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<UserOnlineStatus> {
    @Override
    public void write(final JsonWriter jsonWriter, final UserOnlineStatus enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public UserOnlineStatus read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      // Maps the JSON string through fromValue, so an unknown status aborts the parse with that
      // exception.
      return UserOnlineStatus.fromValue(value);
    }
  }
}
