/*
 * Lists the sort keys for users, each bound to the exact text used in JSON; the nested Gson
 * adapter writes that text and reads it back through fromValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(UserSortColumns.Adapter.class)
public enum UserSortColumns {
  
  IDDESC("IDDesc"),
  
  NAMEDESC("NameDesc"),
  
  EMAILDESC("EMailDesc"),
  
  TYPEDESC("TypeDesc"),
  
  STATUSDESC("StatusDesc"),
  
  NOSORT("NoSort"),
  
  ID("ID"),
  
  NAME("Name"),
  
  EMAIL("EMail"),
  
  TYPE("Type"),
  
  STATUS("Status");

  private String value;

  UserSortColumns(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Scans every constant for an exact, case-sensitive match, so "ID" gives ID but "id" or null
   * throws IllegalArgumentException.
   */
  public static UserSortColumns fromValue(String value) {
    for (UserSortColumns b : UserSortColumns.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<UserSortColumns> {
    @Override
    public void write(final JsonWriter jsonWriter, final UserSortColumns enumeration) throws IOException {
      // Writes the constant's text, such as "NameDesc", not the Java name NAMEDESC.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public UserSortColumns read(final JsonReader jsonReader) throws IOException {
      String value =  jsonReader.nextString();
      return UserSortColumns.fromValue(value);
    }
  }

}
