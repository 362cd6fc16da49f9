/*
 * Holds a token container as a Gson-mapped bean with an id, an ownerId, a Double amount and an
 * expirationDate, each bound to the JSON key in its SERIALIZED_NAME_ constant. Every field has a
 * fluent method that assigns the value and returns this, plus a getter and a void setter. None of
 * these methods validates its input, so all four fields may be null. equals, hashCode and toString
 * each cover all four fields, and toString nests field text with toIndentedString.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

import org.threeten.bp.OffsetDateTime;

/**
 * TokenContainer
 */
public class TokenContainer {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  public static final String SERIALIZED_NAME_OWNER_ID = "ownerId";
  @SerializedName(SERIALIZED_NAME_OWNER_ID)
  private Long ownerId;

  /**
   * amount is a boxed Double with no range check, so negative, zero, NaN and null values are all
   * stored as given.
   */
  public static final String SERIALIZED_NAME_AMOUNT = "amount";
  @SerializedName(SERIALIZED_NAME_AMOUNT)
  private Double amount;

  public static final String SERIALIZED_NAME_EXPIRATION_DATE = "expirationDate";
  @SerializedName(SERIALIZED_NAME_EXPIRATION_DATE)
  private OffsetDateTime expirationDate;


  public TokenContainer id(Long id) {
    
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Long getId() {
    return id;
  }


  public void setId(Long id) {
    this.id = id;
  }


  public TokenContainer ownerId(Long ownerId) {
    
    this.ownerId = ownerId;
    return this;
  }

   /**
   * Get ownerId
   * @return ownerId
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Long getOwnerId() {
    return ownerId;
  }


  public void setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
  }


  /**
   * Returns this so calls chain, e.g. new TokenContainer().ownerId(5L).amount(10.0) sets both
   * fields in one expression.
   */
  public TokenContainer amount(Double amount) {
    
    this.amount = amount;
    return this;
  }

   /**
   * Get amount
   * @return amount
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public Double getAmount() {
    return amount;
  }


  public void setAmount(Double amount) {
    this.amount = amount;
  }


  public TokenContainer expirationDate(OffsetDateTime expirationDate) {
    
    this.expirationDate = expirationDate;
    return this;
  }

   /**
   * Get expirationDate
   * @return expirationDate
  **/
  @ApiModelProperty(value = "")

  @Nullable

  public OffsetDateTime getExpirationDate() {
    return expirationDate;
  }


  public void setExpirationDate(OffsetDateTime expirationDate) {
    this.expirationDate = expirationDate;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so only an exact TokenContainer instance can be equal
    // to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TokenContainer tokenContainer = (TokenContainer) o;
    // amount compares through Double.equals, so NaN matches NaN but 0.0 and -0.0 do not.
    // expirationDate compares with OffsetDateTime.equals, which also requires the same offset, so
    // one instant expressed in two offsets is unequal.
    return Objects.equals(this.id, tokenContainer.id) &&
        Objects.equals(this.ownerId, tokenContainer.ownerId) &&
        Objects.equals(this.amount, tokenContainer.amount) &&
        Objects.equals(this.expirationDate, tokenContainer.expirationDate);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal containers share a hash. Mutating a
    // field after storing the container in a hash-based collection changes its hash.
    return Objects.hash(id, ownerId, amount, expirationDate);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TokenContainer {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    ownerId: ").append(toIndentedString(ownerId)).append("\n");
    sb.append("    amount: ").append(toIndentedString(amount)).append("\n");
    sb.append("    expirationDate: ").append(toIndentedString(expirationDate)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
