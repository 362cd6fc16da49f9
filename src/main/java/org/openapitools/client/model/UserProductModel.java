/*
 * Holds one product record belonging to a user as a mutable bean that Gson maps to and from JSON,
 * each field bound to its JSON key through the SERIALIZED_NAME constant just above it. Every field
 * is reached three ways: a fluent method that sets it and returns this for chaining, a plain
 * setter, and a getter, and all three touch the same field with no copying or checks. The three
 * list fields start null, and their addXxxItem methods create an ArrayList on first use so a list
 * can be built one element at a time. equals, hashCode and toString each walk all 24 fields, so a
 * new field has to be added to all three to keep them consistent.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import org.threeten.bp.OffsetDateTime;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null until a
 * fluent method, a setter or Gson fills it.
 */
public class UserProductModel {
  /**
   * The annotation reads this constant, so the key written here is the one used both when writing
   * and when reading JSON; changing it renames the key for id in both directions.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  public static final String SERIALIZED_NAME_USER_I_D = "userID";
  @SerializedName(SERIALIZED_NAME_USER_I_D)
  private Long userID;

  public static final String SERIALIZED_NAME_PRODUCT_I_D = "productID";
  @SerializedName(SERIALIZED_NAME_PRODUCT_I_D)
  private Long productID;

  public static final String SERIALIZED_NAME_LIST_TYPE = "listType";
  @SerializedName(SERIALIZED_NAME_LIST_TYPE)
  private ProductListType listType;

  public static final String SERIALIZED_NAME_INFO = "info";
  @SerializedName(SERIALIZED_NAME_INFO)
  private String info;

  public static final String SERIALIZED_NAME_BUYING_DATE = "buyingDate";
  /**
   * Kept as an OffsetDateTime, which carries its own offset; its equals compares local date-time
   * and offset together, so 10:00+01:00 and 09:00Z, the same instant, make two otherwise identical
   * models unequal.
   */
  @SerializedName(SERIALIZED_NAME_BUYING_DATE)
  private OffsetDateTime buyingDate;

  public static final String SERIALIZED_NAME_WARRENTY_DATE = "warrentyDate";
  @SerializedName(SERIALIZED_NAME_WARRENTY_DATE)
  private OffsetDateTime warrentyDate;

  public static final String SERIALIZED_NAME_PRICE = "price";
  @SerializedName(SERIALIZED_NAME_PRICE)
  private Double price;

  public static final String SERIALIZED_NAME_CURRENCY = "currency";
  @SerializedName(SERIALIZED_NAME_CURRENCY)
  private String currency;

  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private Double value;

  public static final String SERIALIZED_NAME_VALUE_DATE = "valueDate";
  @SerializedName(SERIALIZED_NAME_VALUE_DATE)
  private OffsetDateTime valueDate;

  public static final String SERIALIZED_NAME_IMAGES = "images";
  @SerializedName(SERIALIZED_NAME_IMAGES)
  private List<UserProductImage> images = null;

  public static final String SERIALIZED_NAME_LABELS = "labels";
  @SerializedName(SERIALIZED_NAME_LABELS)
  private List<Textblock> labels = null;

  public static final String SERIALIZED_NAME_PRODUCT_CODE = "productCode";
  @SerializedName(SERIALIZED_NAME_PRODUCT_CODE)
  private String productCode;

  public static final String SERIALIZED_NAME_MANUFACTURER_I_D = "manufacturerID";
  @SerializedName(SERIALIZED_NAME_MANUFACTURER_I_D)
  private Integer manufacturerID;

  public static final String SERIALIZED_NAME_PRODUCT_NAME = "productName";
  @SerializedName(SERIALIZED_NAME_PRODUCT_NAME)
  private String productName;

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  public static final String SERIALIZED_NAME_VERSION = "version";
  @SerializedName(SERIALIZED_NAME_VERSION)
  private String version;

  public static final String SERIALIZED_NAME_EAN_CODE = "eanCode";
  @SerializedName(SERIALIZED_NAME_EAN_CODE)
  private String eanCode;

  public static final String SERIALIZED_NAME_PRODUCT_STATUS = "productStatus";
  @SerializedName(SERIALIZED_NAME_PRODUCT_STATUS)
  private ProductStatus productStatus;

  public static final String SERIALIZED_NAME_MANUFACTURER_NAME = "manufacturerName";
  @SerializedName(SERIALIZED_NAME_MANUFACTURER_NAME)
  private String manufacturerName;

  public static final String SERIALIZED_NAME_PRODUCT_STATUS_NAME = "productStatusName";
  @SerializedName(SERIALIZED_NAME_PRODUCT_STATUS_NAME)
  private String productStatusName;

  public static final String SERIALIZED_NAME_PRODUCT_GROUPS = "productGroups";
  @SerializedName(SERIALIZED_NAME_PRODUCT_GROUPS)
  private List<ProductGroup> productGroups = null;

  public static final String SERIALIZED_NAME_CHANGES_ALLOWED = "changesAllowed";
  @SerializedName(SERIALIZED_NAME_CHANGES_ALLOWED)
  private ChangeAllowedType changesAllowed;

  /**
   * Same assignment as setId but returns this, so calls chain, e.g. new
   * UserProductModel().id(1L).userID(2L) sets two fields in one expression.
   */
  public UserProductModel id(Long id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(required = true, value = "")

  public Long getId() {
    // The required flag on the annotation is only model metadata; nothing in this class rejects
    // null, so on a fresh instance getId returns null even though the field is marked required.
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public UserProductModel userID(Long userID) {
    this.userID = userID;
    return this;
  }

   /**
   * Get userID
   * @return userID
  **/
  @ApiModelProperty(required = true, value = "")

  public Long getUserID() {
    return userID;
  }

  public void setUserID(Long userID) {
    this.userID = userID;
  }

  public UserProductModel productID(Long productID) {
    this.productID = productID;
    return this;
  }

   /**
   * Get productID
   * @return productID
  **/
  @ApiModelProperty(value = "")
  public @Nullable Long getProductID() {
    // @Nullable here, and its absence on the getters marked required, tells callers which values
    // may be missing; no getter checks it at run time.
    return productID;
  }

  public void setProductID(Long productID) {
    this.productID = productID;
  }

  public UserProductModel listType(ProductListType listType) {
    this.listType = listType;
    return this;
  }

   /**
   * Get listType
   * @return listType
  **/
  @ApiModelProperty(required = true, value = "")

  public ProductListType getListType() {
    return listType;
  }

  public void setListType(ProductListType listType) {
    this.listType = listType;
  }

  public UserProductModel info(String info) {
    this.info = info;
    return this;
  }

   /**
   * Get info
   * @return info
  **/
  @ApiModelProperty(value = "")
  public @Nullable String getInfo() {
    return info;
  }

  public void setInfo(String info) {
    this.info = info;
  }

  public UserProductModel buyingDate(OffsetDateTime buyingDate) {
    this.buyingDate = buyingDate;
    return this;
  }

   /**
   * Get buyingDate
   * @return buyingDate
  **/
  @ApiModelProperty(value = "")
  public @Nullable OffsetDateTime getBuyingDate() {
    return buyingDate;
  }

  public void setBuyingDate(OffsetDateTime buyingDate) {
    this.buyingDate = buyingDate;
  }

  public UserProductModel warrentyDate(OffsetDateTime warrentyDate) {
    this.warrentyDate = warrentyDate;
    return this;
  }

   /**
   * Get warrentyDate
   * @return warrentyDate
  **/
  @ApiModelProperty(value = "")
  public @Nullable OffsetDateTime getWarrentyDate() {
    return warrentyDate;
  }

  public void setWarrentyDate(OffsetDateTime warrentyDate) {
    this.warrentyDate = warrentyDate;
  }

  /**
   * Stored as a boxed Double, so null means no price; equals compares through Double.equals, under
   * which NaN equals NaN but 0.0 and -0.0 are not equal.
   */
  public UserProductModel price(Double price) {
    this.price = price;
    return this;
  }

   /**
   * Get price
   * @return price
  **/
  @ApiModelProperty(value = "")
  public @Nullable Double getPrice() {
    return price;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  public UserProductModel currency(String currency) {
    this.currency = currency;
    return this;
  }

   /**
   * Get currency
   * @return currency
  **/
  @ApiModelProperty(value = "")
  public @Nullable String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public UserProductModel value(Double value) {
    this.value = value;
    return this;
  }

   /**
   * Get value
   * @return value
  **/
  @ApiModelProperty(value = "")
  public @Nullable Double getValue() {
    return value;
  }

  public void setValue(Double value) {
    this.value = value;
  }

  public UserProductModel valueDate(OffsetDateTime valueDate) {
    this.valueDate = valueDate;
    return this;
  }

   /**
   * Get valueDate
   * @return valueDate
  **/
  @ApiModelProperty(value = "")
  public @Nullable OffsetDateTime getValueDate() {
    return valueDate;
  }

  public void setValueDate(OffsetDateTime valueDate) {
    this.valueDate = valueDate;
  }

  /**
   * Keeps the caller's list reference as is; later changes the caller makes to that list appear in
   * this model, and addImagesItem will add into it, which throws UnsupportedOperationException if
   * the list passed in cannot be modified.
   */
  public UserProductModel images(List<UserProductImage> images) {
    this.images = images;
    return this;
  }

  public UserProductModel addImagesItem(UserProductImage imagesItem) {
    // Creates the list only when the first item arrives; later calls reuse it, so two calls on a
    // fresh instance give a list of size 2.
    if (this.images == null) {
      this.images = new ArrayList<>();
    }
    // ArrayList accepts null, so a null item is stored as an element like any other.
    this.images.add(imagesItem);
    return this;
  }

   /**
   * Get images
   * @return images
  **/
  @ApiModelProperty(value = "")
  public @Nullable List<UserProductImage> getImages() {
    return images;
  }

  /**
   * Same as images but returns nothing; both keep the reference passed in, and passing null clears
   * the list back to its starting state.
   */
  public void setImages(List<UserProductImage> images) {
    this.images = images;
  }

  public UserProductModel labels(List<Textblock> labels) {
    this.labels = labels;
    return this;
  }

  /**
   * Same lazy creation as addImagesItem; the list is shared with whoever passed it to labels or
   * setLabels.
   */
  public UserProductModel addLabelsItem(Textblock labelsItem) {
    if (this.labels == null) {
      this.labels = new ArrayList<>();
    }
    this.labels.add(labelsItem);
    return this;
  }

   /**
   * Get labels
   * @return labels
  **/
  @ApiModelProperty(value = "")
  public @Nullable List<Textblock> getLabels() {
    return labels;
  }

  public void setLabels(List<Textblock> labels) {
    this.labels = labels;
  }

  public UserProductModel productCode(String productCode) {
    this.productCode = productCode;
    return this;
  }

   /**
   * Get productCode
   * @return productCode
  **/
  @ApiModelProperty(value = "")
  public @Nullable String getProductCode() {
    return productCode;
  }

  public void setProductCode(String productCode) {
    this.productCode = productCode;
  }

  /**
   * Integer, unlike the Long used for id, userID and productID, so this field holds only values up
   * to 2147483647.
   */
  public UserProductModel manufacturerID(Integer manufacturerID) {
    this.manufacturerID = manufacturerID;
    return this;
  }

   /**
   * Get manufacturerID
   * @return manufacturerID
  **/
  @ApiModelProperty(value = "")
  public @Nullable Integer getManufacturerID() {
    return manufacturerID;
  }

  public void setManufacturerID(Integer manufacturerID) {
    this.manufacturerID = manufacturerID;
  }

  /**
   * Required by the annotation on its getter, like id, userID, listType and productStatus; none of
   * these is checked here, so a caller building a model has to set them itself.
   */
  public UserProductModel productName(String productName) {
    this.productName = productName;
    return this;
  }

   /**
   * Get productName
   * @return productName
  **/
  @ApiModelProperty(required = true, value = "")

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public UserProductModel description(String description) {
    this.description = description;
    return this;
  }

   /**
   * Get description
   * @return description
  **/
  @ApiModelProperty(value = "")
  public @Nullable String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public UserProductModel version(String version) {
    this.version = version;
    return this;
  }

   /**
   * Get version
   * @return version
  **/
  @ApiModelProperty(value = "")
  public @Nullable String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public UserProductModel eanCode(String eanCode) {
    this.eanCode = eanCode;
    return this;
  }

   /**
   * Get eanCode
   * @return eanCode
  **/
  @ApiModelProperty(value = "")
  public @Nullable String getEanCode() {
    return eanCode;
  }

  public void setEanCode(String eanCode) {
    this.eanCode = eanCode;
  }

  public UserProductModel productStatus(ProductStatus productStatus) {
    this.productStatus = productStatus;
    return this;
  }

   /**
   * Get productStatus
   * @return productStatus
  **/
  @ApiModelProperty(required = true, value = "")

  public ProductStatus getProductStatus() {
    return productStatus;
  }

  public void setProductStatus(ProductStatus productStatus) {
    this.productStatus = productStatus;
  }

  public UserProductModel manufacturerName(String manufacturerName) {
    this.manufacturerName = manufacturerName;
    return this;
  }

   /**
   * Get manufacturerName
   * @return manufacturerName
  **/
  @ApiModelProperty(value = "")
  public @Nullable String getManufacturerName() {
    return manufacturerName;
  }

  public void setManufacturerName(String manufacturerName) {
    this.manufacturerName = manufacturerName;
  }

  public UserProductModel productStatusName(String productStatusName) {
    this.productStatusName = productStatusName;
    return this;
  }

   /**
   * Get productStatusName
   * @return productStatusName
  **/
  @ApiModelProperty(value = "")
  public @Nullable String getProductStatusName() {
    return productStatusName;
  }

  public void setProductStatusName(String productStatusName) {
    this.productStatusName = productStatusName;
  }

  public UserProductModel productGroups(List<ProductGroup> productGroups) {
    this.productGroups = productGroups;
    return this;
  }

  /**
   * Same lazy creation as the other add methods; the first call on a fresh instance allocates the
   * list that later calls append to.
   */
  public UserProductModel addProductGroupsItem(ProductGroup productGroupsItem) {
    if (this.productGroups == null) {
      this.productGroups = new ArrayList<>();
    }
    this.productGroups.add(productGroupsItem);
    return this;
  }

   /**
   * Get productGroups
   * @return productGroups
  **/
  @ApiModelProperty(value = "")
  public @Nullable List<ProductGroup> getProductGroups() {
    return productGroups;
  }

  public void setProductGroups(List<ProductGroup> productGroups) {
    this.productGroups = productGroups;
  }

  public UserProductModel changesAllowed(ChangeAllowedType changesAllowed) {
    this.changesAllowed = changesAllowed;
    return this;
  }

   /**
   * Get changesAllowed
   * @return changesAllowed
  **/
  @ApiModelProperty(value = "")
  public @Nullable ChangeAllowedType getChangesAllowed() {
    return changesAllowed;
  }

  public void setChangesAllowed(ChangeAllowedType changesAllowed) {
    this.changesAllowed = changesAllowed;
  }


  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object compared with itself is equal without comparing any fields.
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof, so an instance of a subclass is never equal to a plain
    // UserProductModel, which keeps equals symmetric in both directions.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail here because the class check above matched exactly.
    UserProductModel userProductModel = (UserProductModel) o;
    // Compares all 24 fields with Objects.equals, where two nulls are equal; list fields use
    // List.equals, so lists match only with the same elements in the same order, e.g. [a, b]
    // against [b, a] is unequal.
    return Objects.equals(this.id, userProductModel.id) &&
        Objects.equals(this.userID, userProductModel.userID) &&
        Objects.equals(this.productID, userProductModel.productID) &&
        Objects.equals(this.listType, userProductModel.listType) &&
        Objects.equals(this.info, userProductModel.info) &&
        Objects.equals(this.buyingDate, userProductModel.buyingDate) &&
        Objects.equals(this.warrentyDate, userProductModel.warrentyDate) &&
        Objects.equals(this.price, userProductModel.price) &&
        Objects.equals(this.currency, userProductModel.currency) &&
        Objects.equals(this.value, userProductModel.value) &&
        Objects.equals(this.valueDate, userProductModel.valueDate) &&
        Objects.equals(this.images, userProductModel.images) &&
        Objects.equals(this.labels, userProductModel.labels) &&
        Objects.equals(this.productCode, userProductModel.productCode) &&
        Objects.equals(this.manufacturerID, userProductModel.manufacturerID) &&
        Objects.equals(this.productName, userProductModel.productName) &&
        Objects.equals(this.description, userProductModel.description) &&
        Objects.equals(this.version, userProductModel.version) &&
        Objects.equals(this.eanCode, userProductModel.eanCode) &&
        Objects.equals(this.productStatus, userProductModel.productStatus) &&
        Objects.equals(this.manufacturerName, userProductModel.manufacturerName) &&
        Objects.equals(this.productStatusName, userProductModel.productStatusName) &&
        Objects.equals(this.productGroups, userProductModel.productGroups) &&
        Objects.equals(this.changesAllowed, userProductModel.changesAllowed);
  }

  @Override
  public int hashCode() {
    // Hashes the same 24 fields as equals so equal objects hash alike; the value changes whenever
    // a field is set, so an instance used as a HashMap key or HashSet element must not be changed
    // while stored.
    return Objects.hash(id, userID, productID, listType, info, buyingDate, warrentyDate, price, currency, value, valueDate, images, labels, productCode, manufacturerID, productName, description, version, eanCode, productStatus, manufacturerName, productStatusName, productGroups, changesAllowed);
  }


  @Override
  public String toString() {
    // Builds one line per field between the class header and the closing brace, each indented four
    // spaces, with every value passed through toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class UserProductModel {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    userID: ").append(toIndentedString(userID)).append("\n");
    sb.append("    productID: ").append(toIndentedString(productID)).append("\n");
    sb.append("    listType: ").append(toIndentedString(listType)).append("\n");
    sb.append("    info: ").append(toIndentedString(info)).append("\n");
    sb.append("    buyingDate: ").append(toIndentedString(buyingDate)).append("\n");
    sb.append("    warrentyDate: ").append(toIndentedString(warrentyDate)).append("\n");
    sb.append("    price: ").append(toIndentedString(price)).append("\n");
    sb.append("    currency: ").append(toIndentedString(currency)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    valueDate: ").append(toIndentedString(valueDate)).append("\n");
    sb.append("    images: ").append(toIndentedString(images)).append("\n");
    sb.append("    labels: ").append(toIndentedString(labels)).append("\n");
    sb.append("    productCode: ").append(toIndentedString(productCode)).append("\n");
    sb.append("    manufacturerID: ").append(toIndentedString(manufacturerID)).append("\n");
    sb.append("    productName: ").append(toIndentedString(productName)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    eanCode: ").append(toIndentedString(eanCode)).append("\n");
    sb.append("    productStatus: ").append(toIndentedString(productStatus)).append("\n");
    sb.append("    manufacturerName: ").append(toIndentedString(manufacturerName)).append("\n");
    sb.append("    productStatusName: ").append(toIndentedString(productStatusName)).append("\n");
    sb.append("    productGroups: ").append(toIndentedString(productGroups)).append("\n");
    sb.append("    changesAllowed: ").append(toIndentedString(changesAllowed)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the text "null" for a missing field instead of calling toString on null, which would
    // throw NullPointerException.
    if (o == null) {
      return "null";
    }
    // Puts four spaces after every line break of the nested text so its later lines line up under
    // the field label; for example "class A {\n    x: 1\n}" becomes "class A {\n        x: 1\n
    // }".
    return o.toString().replace("\n", "\n    ");
  }

}
