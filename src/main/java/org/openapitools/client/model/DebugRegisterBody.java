/*
 * Models a request body with no properties. Any two instances of exactly this class are equal,
 * hashCode is Objects.hash() over no values, which is always 1, and toString prints an empty class
 * block.
 */
package org.openapitools.client.model;

import java.util.Objects;

/**
 * DebugRegisterBody object.
 */
public class DebugRegisterBody {

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return Objects.hash();
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DebugRegisterBody {\n");
    
    sb.append("}");
    return sb.toString();
  }

}
