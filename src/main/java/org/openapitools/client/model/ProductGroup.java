/*
 * Represents a model with no properties: any two instances are equal, every instance hashes alike,
 * and toString prints only the class header.
 */
package org.openapitools.client.model;

import java.util.Objects;

/**
 * ProductGroup object.
 */
public class ProductGroup {

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // With no fields left to compare, any two instances of exactly this class count as equal.
    return true;
  }

  @Override
  public int hashCode() {
    // Objects.hash with no arguments returns 1, so every instance has the same hash, in line with
    // equals.
    return Objects.hash();
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProductGroup {\n");
    
    sb.append("}");
    return sb.toString();
  }

}
