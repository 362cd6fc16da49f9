/*
 * Lists the five campaign states, each paired with the exact text used for it in JSON. The Adapter
 * named in @JsonAdapter makes Gson write getValue() and read through fromValue, so the JSON form
 * is that text rather than the constant name.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets TokenCampaignStatus
 */
@JsonAdapter(TokenCampaignStatus.Adapter.class)
public enum TokenCampaignStatus {
  
  IGNORE("Ignore"),
  
  NEW("New"),
  
  ACTIVE("Active"),
  
  STOPPED("Stopped"),
  
  DELETED("Deleted");

  private String value;

  TokenCampaignStatus(String value) {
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
   * Runs a case-sensitive linear search, so Active gives ACTIVE. A lowercase active, or null,
   * matches nothing and throws IllegalArgumentException.
   */
  public static TokenCampaignStatus fromValue(String input) {
    for (TokenCampaignStatus b : TokenCampaignStatus.values()) {
      if (b.value.equals(input)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + input + "'");
  }

  public static class Adapter extends TypeAdapter<TokenCampaignStatus> {
    @Override
    public void write(final JsonWriter jsonWriter, final TokenCampaignStatus enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public TokenCampaignStatus read(final JsonReader jsonReader) throws IOException {
      String value =  jsonReader.nextString();
      return TokenCampaignStatus.fromValue(value);
    }
  }
}
