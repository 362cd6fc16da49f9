/*
 * Holds one session record exchanged as JSON through Gson: two user records, two device
 * identifiers, descriptive texts, several enum-typed states, an RTC session id and token, and a
 * list of image file names. Each field's JSON key comes from the public name constant read by its
 * @SerializedName annotation. Renaming a Java field therefore leaves the wire format unchanged,
 * while editing a constant changes it. Every field can be set through a chaining method that
 * returns this or through a plain void setter; both write the same field and neither checks the
 * value. equals, hashCode and toString all cover the same fifteen fields.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SessionViewModel
 */

public class SessionViewModel {
  /**
   * Gson matches this text against incoming keys case-sensitively, and by default it skips keys it
   * does not know. A payload with another spelling therefore leaves id null instead of failing.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  public static final String SERIALIZED_NAME_SESSION_TYPE = "sessionType";
  @SerializedName(SERIALIZED_NAME_SESSION_TYPE)
  private SessionType sessionType;

  /**
   * helper and seeker share the UserViewModel type, so only the JSON key decides which role a
   * nested user object fills.
   */
  public static final String SERIALIZED_NAME_HELPER = "helper";
  @SerializedName(SERIALIZED_NAME_HELPER)
  private UserViewModel helper;

  public static final String SERIALIZED_NAME_SEEKER = "seeker";
  @SerializedName(SERIALIZED_NAME_SEEKER)
  private UserViewModel seeker;

  public static final String SERIALIZED_NAME_HELPER_DEVICE_I_D = "helperDeviceID";
  @SerializedName(SERIALIZED_NAME_HELPER_DEVICE_I_D)
  private String helperDeviceID;

  public static final String SERIALIZED_NAME_SEEKER_DEVICE_I_D = "seekerDeviceID";
  @SerializedName(SERIALIZED_NAME_SEEKER_DEVICE_I_D)
  private String seekerDeviceID;

  public static final String SERIALIZED_NAME_HELP_TYPE = "helpType";
  @SerializedName(SERIALIZED_NAME_HELP_TYPE)
  private HelpType helpType;

  public static final String SERIALIZED_NAME_PRODUCT_DESCRIPTION = "productDescription";
  @SerializedName(SERIALIZED_NAME_PRODUCT_DESCRIPTION)
  private String productDescription;

  public static final String SERIALIZED_NAME_ISSUE_DESCRIPTION = "issueDescription";
  @SerializedName(SERIALIZED_NAME_ISSUE_DESCRIPTION)
  private String issueDescription;

  public static final String SERIALIZED_NAME_SOURCE_I_D = "sourceID";
  @SerializedName(SERIALIZED_NAME_SOURCE_I_D)
  private Long sourceID;

  public static final String SERIALIZED_NAME_RTC_SESSION_ID = "rtcSessionId";
  @SerializedName(SERIALIZED_NAME_RTC_SESSION_ID)
  private String rtcSessionId;

  public static final String SERIALIZED_NAME_RTC_SESSION_TOKEN = "rtcSessionToken";
  @SerializedName(SERIALIZED_NAME_RTC_SESSION_TOKEN)
  private String rtcSessionToken;

  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private SessionStatus status;

  public static final String SERIALIZED_NAME_IMAGE_FILENAMES = "imageFilenames";
  /**
   * Starts as null rather than as an empty list. A session read from JSON without this key keeps
   * null, and getImageFilenames then returns null; addImageFilenamesItem creates the list on first
   * use.
   */
  @SerializedName(SERIALIZED_NAME_IMAGE_FILENAMES)
  private List<String> imageFilenames = null;

  public static final String SERIALIZED_NAME_END_REASON = "endReason";
  @SerializedName(SERIALIZED_NAME_END_REASON)
  private SessionEndReason endReason;

  /**
   * Leaves every field null. Gson can build an instance through this no-argument constructor and
   * then fill the fields it finds.
   */
  public SessionViewModel() {
  }

  /**
   * Chaining form of setId: it assigns and returns this so that calls can be strung together, as
   * in new SessionViewModel().id(5L).sessionType(t). Each chaining method below follows the same
   * pattern and accepts null.
   */
  public SessionViewModel id(Long id) {
    
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public Long getId() {
    return id;
  }


  /**
   * Void counterpart of id(Long). It writes the same field, so whichever of the two is called last
   * wins.
   */
  public void setId(Long id) {
    this.id = id;
  }


  public SessionViewModel sessionType(SessionType sessionType) {
    
    this.sessionType = sessionType;
    return this;
  }

   /**
   * Get sessionType
   * @return sessionType
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public SessionType getSessionType() {
    return sessionType;
  }


  public void setSessionType(SessionType sessionType) {
    this.sessionType = sessionType;
  }


  public SessionViewModel helper(UserViewModel helper) {
    
    this.helper = helper;
    return this;
  }

   /**
   * Get helper
   * @return helper
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public UserViewModel getHelper() {
    return helper;
  }


  public void setHelper(UserViewModel helper) {
    this.helper = helper;
  }


  public SessionViewModel seeker(UserViewModel seeker) {
    
    this.seeker = seeker;
    return this;
  }

   /**
   * Get seeker
   * @return seeker
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public UserViewModel getSeeker() {
    return seeker;
  }


  public void setSeeker(UserViewModel seeker) {
    this.seeker = seeker;
  }


  public SessionViewModel helperDeviceID(String helperDeviceID) {
    
    this.helperDeviceID = helperDeviceID;
    return this;
  }

   /**
   * Get helperDeviceID
   * @return helperDeviceID
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public String getHelperDeviceID() {
    return helperDeviceID;
  }


  public void setHelperDeviceID(String helperDeviceID) {
    this.helperDeviceID = helperDeviceID;
  }


  public SessionViewModel seekerDeviceID(String seekerDeviceID) {
    
    this.seekerDeviceID = seekerDeviceID;
    return this;
  }

   /**
   * Get seekerDeviceID
   * @return seekerDeviceID
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public String getSeekerDeviceID() {
    return seekerDeviceID;
  }


  public void setSeekerDeviceID(String seekerDeviceID) {
    this.seekerDeviceID = seekerDeviceID;
  }


  public SessionViewModel helpType(HelpType helpType) {
    
    this.helpType = helpType;
    return this;
  }

   /**
   * Get helpType
   * @return helpType
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public HelpType getHelpType() {
    return helpType;
  }


  public void setHelpType(HelpType helpType) {
    this.helpType = helpType;
  }


  public SessionViewModel productDescription(String productDescription) {
    
    this.productDescription = productDescription;
    return this;
  }

   /**
   * Get productDescription
   * @return productDescription
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public String getProductDescription() {
    return productDescription;
  }


  public void setProductDescription(String productDescription) {
    this.productDescription = productDescription;
  }


  public SessionViewModel issueDescription(String issueDescription) {
    
    this.issueDescription = issueDescription;
    return this;
  }

   /**
   * Get issueDescription
   * @return issueDescription
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public String getIssueDescription() {
    return issueDescription;
  }


  public void setIssueDescription(String issueDescription) {
    this.issueDescription = issueDescription;
  }


  public SessionViewModel sourceID(Long sourceID) {
    
    this.sourceID = sourceID;
    return this;
  }

   /**
   * Get sourceID
   * @return sourceID
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public Long getSourceID() {
    return sourceID;
  }


  public void setSourceID(Long sourceID) {
    this.sourceID = sourceID;
  }


  public SessionViewModel rtcSessionId(String rtcSessionId) {
    
    this.rtcSessionId = rtcSessionId;
    return this;
  }

   /**
   * Get rtcSessionId
   * @return rtcSessionId
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public String getRtcSessionId() {
    return rtcSessionId;
  }


  public void setRtcSessionId(String rtcSessionId) {
    this.rtcSessionId = rtcSessionId;
  }


  public SessionViewModel rtcSessionToken(String rtcSessionToken) {
    
    this.rtcSessionToken = rtcSessionToken;
    return this;
  }

   /**
   * Get rtcSessionToken
   * @return rtcSessionToken
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public String getRtcSessionToken() {
    return rtcSessionToken;
  }


  public void setRtcSessionToken(String rtcSessionToken) {
    this.rtcSessionToken = rtcSessionToken;
  }


  public SessionViewModel status(SessionStatus status) {
    
    this.status = status;
    return this;
  }

   /**
   * Get status
   * @return status
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public SessionStatus getStatus() {
    return status;
  }


  public void setStatus(SessionStatus status) {
    this.status = status;
  }


  /**
   * Stores the caller's list itself rather than a copy. Later changes to that list show through
   * this object and alter its equals and hashCode results.
   */
  public SessionViewModel imageFilenames(List<String> imageFilenames) {
    
    this.imageFilenames = imageFilenames;
    return this;
  }

  /**
   * Appends one name, first creating an ArrayList when the field is still null. For example, on a
   * fresh object addImageFilenamesItem("a.png") leaves a one-element list. Duplicates and null
   * items are kept as given. If the current list came from imageFilenames or setImageFilenames and
   * does not support add, the add call throws.
   */
  public SessionViewModel addImageFilenamesItem(String imageFilenamesItem) {
    // Creating the list lazily means that, with Gson's default settings, an object that never
    // receives a name serialises with the key absent rather than as an empty array.
    if (this.imageFilenames == null) {
      this.imageFilenames = new ArrayList<>();
    }
    this.imageFilenames.add(imageFilenamesItem);
    return this;
  }

   /**
   * Get imageFilenames
   * @return imageFilenames
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public List<String> getImageFilenames() {
    // Returns the live list, so a caller that modifies it modifies this object.
    return imageFilenames;
  }


  public void setImageFilenames(List<String> imageFilenames) {
    this.imageFilenames = imageFilenames;
  }


  public SessionViewModel endReason(SessionEndReason endReason) {
    
    this.endReason = endReason;
    return this;
  }

   /**
   * Get endReason
   * @return endReason
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")

  public SessionEndReason getEndReason() {
    return endReason;
  }


  public void setEndReason(SessionEndReason endReason) {
    this.endReason = endReason;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so an instance of a subclass never equals a plain
    // SessionViewModel, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SessionViewModel sessionViewModel = (SessionViewModel) o;
    // Objects.equals treats two nulls as equal and otherwise delegates, so nested users and the
    // image list compare by their own equals. Two lists holding the same names in a different
    // order are unequal.
    return Objects.equals(this.id, sessionViewModel.id) &&
        Objects.equals(this.sessionType, sessionViewModel.sessionType) &&
        Objects.equals(this.helper, sessionViewModel.helper) &&
        Objects.equals(this.seeker, sessionViewModel.seeker) &&
        Objects.equals(this.helperDeviceID, sessionViewModel.helperDeviceID) &&
        Objects.equals(this.seekerDeviceID, sessionViewModel.seekerDeviceID) &&
        Objects.equals(this.helpType, sessionViewModel.helpType) &&
        Objects.equals(this.productDescription, sessionViewModel.productDescription) &&
        Objects.equals(this.issueDescription, sessionViewModel.issueDescription) &&
        Objects.equals(this.sourceID, sessionViewModel.sourceID) &&
        Objects.equals(this.rtcSessionId, sessionViewModel.rtcSessionId) &&
        Objects.equals(this.rtcSessionToken, sessionViewModel.rtcSessionToken) &&
        Objects.equals(this.status, sessionViewModel.status) &&
        Objects.equals(this.imageFilenames, sessionViewModel.imageFilenames) &&
        Objects.equals(this.endReason, sessionViewModel.endReason);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, which keeps equal objects at equal hash
    // codes. The result changes when any field changes, including an element of the live image
    // list. An instance used as a HashMap key or HashSet member must therefore not be modified.
    return Objects.hash(id, sessionType, helper, seeker, helperDeviceID, seekerDeviceID, helpType, productDescription, issueDescription, sourceID, rtcSessionId, rtcSessionToken, status, imageFilenames, endReason);
  }


  @Override
  public String toString() {
    // Writes a header line, then one line per field indented four spaces, then a closing brace.
    // Nested values pass through toIndentedString so that their own lines sit under this object's
    // indentation.
    StringBuilder sb = new StringBuilder();
    sb.append("class SessionViewModel {\n");

    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    sessionType: ").append(toIndentedString(sessionType)).append("\n");
    sb.append("    helper: ").append(toIndentedString(helper)).append("\n");
    sb.append("    seeker: ").append(toIndentedString(seeker)).append("\n");
    sb.append("    helperDeviceID: ").append(toIndentedString(helperDeviceID)).append("\n");
    sb.append("    seekerDeviceID: ").append(toIndentedString(seekerDeviceID)).append("\n");
    sb.append("    helpType: ").append(toIndentedString(helpType)).append("\n");
    sb.append("    productDescription: ").append(toIndentedString(productDescription)).append("\n");
    sb.append("    issueDescription: ").append(toIndentedString(issueDescription)).append("\n");
    sb.append("    sourceID: ").append(toIndentedString(sourceID)).append("\n");
    sb.append("    rtcSessionId: ").append(toIndentedString(rtcSessionId)).append("\n");
    sb.append("    rtcSessionToken: ").append(toIndentedString(rtcSessionToken)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    imageFilenames: ").append(toIndentedString(imageFilenames)).append("\n");
    sb.append("    endReason: ").append(toIndentedString(endReason)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of causing a NullPointerException on toString.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline, so "a\nb" becomes "a\n    b". The first line gets no
    // extra indent because the caller has already written the field label in front of it.
    return o.toString().replace("\n", "\n    ");
  }

}
