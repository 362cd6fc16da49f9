/*
 * Ties each constant to its JSON string and registers a Gson adapter, so the enum is stored as
 * that string. Reads pass through fromValue, and writes call getValue.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets ProductListType
 */
@JsonAdapter(ProductListType.Adapter.class)
public enum ProductListType {
  
  ;

  private String value;

  ProductListType(String value) {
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
   * Returns the first constant whose value matches the input exactly, checked case by case in
   * declaration order; any other input, null included, raises IllegalArgumentException.
   */
  public static ProductListType fromValue(String value) {
    for (ProductListType b : ProductListType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<ProductListType> {
    @Override
    public void write(final JsonWriter jsonWriter, final ProductListType enumeration) throws IOException {
      // Writes the constant's mapped string value, not its Java name.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public ProductListType read(final JsonReader jsonReader) throws IOException {
      // Delegates to fromValue, so an unrecognised string aborts parsing with
      // IllegalArgumentException.
      String value = jsonReader.nextString();
      return ProductListType.fromValue(value);
    }
  }
}
