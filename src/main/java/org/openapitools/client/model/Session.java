/*
 * Holds one session record exchanged as JSON: ids and display data for a helper side and a seeker
 * side, help and session types, two descriptions, an RTC session id and token, a status and end
 * reasons, three timestamps, a rating, a time-token id and a skill id. Every field is a nullable
 * wrapper or object, so a key missing from the JSON leaves it null. Gson maps fields through the
 * SERIALIZED_NAME constants. Each field has a chaining method, a getter and a void setter that
 * write the same field. equals, hashCode and toString all walk the same 29 fields in declaration
 * order, so adding a field means updating all three.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * Session entity
 */
public class Session {
  /**
   * Gson uses this string, not the Java field name, as the JSON key, and so does every
   * SERIALIZED_NAME constant below; changing the constant changes the wire format.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  /**
   * SessionType, HelpType, SessionStatus and SessionEndReason have no import, so they resolve from
   * this package; how Gson reads them depends on their own declarations, not on anything here.
   */
  public static final String SERIALIZED_NAME_SESSION_TYPE = "sessionType";
  @SerializedName(SERIALIZED_NAME_SESSION_TYPE)
  private SessionType sessionType;

  /**
   * The helper fields parallel the seeker fields below: id, instance id, name, location, rating
   * and rating count, with the same types on each side.
   */
  public static final String SERIALIZED_NAME_HELPER_ID = "helperId";
  @SerializedName(SERIALIZED_NAME_HELPER_ID)
  private Long helperId;

  public static final String SERIALIZED_NAME_HELPER_INSTANCE_ID = "helperInstanceId";
  @SerializedName(SERIALIZED_NAME_HELPER_INSTANCE_ID)
  private Long helperInstanceId;

  public static final String SERIALIZED_NAME_HELPER_NAME = "helperName";
  @SerializedName(SERIALIZED_NAME_HELPER_NAME)
  private String helperName;

  public static final String SERIALIZED_NAME_HELPER_LOCATION = "helperLocation";
  @SerializedName(SERIALIZED_NAME_HELPER_LOCATION)
  private String helperLocation;

  /**
   * helperRating and helperRatingCount are independent: no code here derives one from the other or
   * keeps them consistent, so a caller changing one must update the other itself.
   */
  public static final String SERIALIZED_NAME_HELPER_RATING = "helperRating";
  @SerializedName(SERIALIZED_NAME_HELPER_RATING)
  private Double helperRating;

  public static final String SERIALIZED_NAME_HELPER_RATING_COUNT = "helperRatingCount";
  @SerializedName(SERIALIZED_NAME_HELPER_RATING_COUNT)
  private Integer helperRatingCount;

  /**
   * The seeker side mirrors the helper side; equals compares them field by field, so swapping
   * helper and seeker values gives an unequal Session.
   */
  public static final String SERIALIZED_NAME_SEEKER_ID = "seekerId";
  @SerializedName(SERIALIZED_NAME_SEEKER_ID)
  private Long seekerId;

  public static final String SERIALIZED_NAME_SEEKER_INSTANCE_ID = "seekerInstanceId";
  @SerializedName(SERIALIZED_NAME_SEEKER_INSTANCE_ID)
  private Long seekerInstanceId;

  public static final String SERIALIZED_NAME_SEEKER_NAME = "seekerName";
  @SerializedName(SERIALIZED_NAME_SEEKER_NAME)
  private String seekerName;

  public static final String SERIALIZED_NAME_SEEKER_LOCATION = "seekerLocation";
  @SerializedName(SERIALIZED_NAME_SEEKER_LOCATION)
  private String seekerLocation;

  public static final String SERIALIZED_NAME_SEEKER_RATING = "seekerRating";
  @SerializedName(SERIALIZED_NAME_SEEKER_RATING)
  private Double seekerRating;

  public static final String SERIALIZED_NAME_SEEKER_RATING_COUNT = "seekerRatingCount";
  @SerializedName(SERIALIZED_NAME_SEEKER_RATING_COUNT)
  private Integer seekerRatingCount;

  public static final String SERIALIZED_NAME_HELP_TYPE = "helpType";
  @SerializedName(SERIALIZED_NAME_HELP_TYPE)
  private HelpType helpType;

  public static final String SERIALIZED_NAME_PRODUCT_DESCRIPTION = "productDescription";
  @SerializedName(SERIALIZED_NAME_PRODUCT_DESCRIPTION)
  private String productDescription;

  public static final String SERIALIZED_NAME_ISSUE_DESCRIPTION = "issueDescription";
  @SerializedName(SERIALIZED_NAME_ISSUE_DESCRIPTION)
  private String issueDescription;

  /**
   * rtcSessionId and rtcSessionToken are plain strings with no format check here.
   */
  public static final String SERIALIZED_NAME_RTC_SESSION_ID = "rtcSessionId";
  @SerializedName(SERIALIZED_NAME_RTC_SESSION_ID)
  private String rtcSessionId;

  public static final String SERIALIZED_NAME_RTC_SESSION_TOKEN = "rtcSessionToken";
  @SerializedName(SERIALIZED_NAME_RTC_SESSION_TOKEN)
  private String rtcSessionToken;

  /**
   * status and the three SessionEndReason fields are independent; setting status leaves endReason,
   * endReasonHelper and endReasonSeeker as they were.
   */
  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private SessionStatus status;

  /**
   * endReason is separate from endReasonHelper and endReasonSeeker further down; equals and
   * hashCode treat all three as distinct values.
   */
  public static final String SERIALIZED_NAME_END_REASON = "endReason";
  @SerializedName(SERIALIZED_NAME_END_REASON)
  private SessionEndReason endReason;

  /**
   * The timestamps use the ThreeTen backport OffsetDateTime, whose equals compares the local
   * date-time and the offset: 10:00+01:00 and 09:00Z are the same instant, yet they make two
   * Sessions unequal.
   */
  public static final String SERIALIZED_NAME_TIME_CREATED = "timeCreated";
  @SerializedName(SERIALIZED_NAME_TIME_CREATED)
  private OffsetDateTime timeCreated;

  public static final String SERIALIZED_NAME_TIME_STARTED = "timeStarted";
  @SerializedName(SERIALIZED_NAME_TIME_STARTED)
  private OffsetDateTime timeStarted;

  /**
   * No order among timeCreated, timeStarted and timeEnded is enforced; timeEnded may precede
   * timeStarted, or stay null while an end reason is set.
   */
  public static final String SERIALIZED_NAME_TIME_ENDED = "timeEnded";
  @SerializedName(SERIALIZED_NAME_TIME_ENDED)
  private OffsetDateTime timeEnded;

  public static final String SERIALIZED_NAME_END_REASON_HELPER = "endReasonHelper";
  @SerializedName(SERIALIZED_NAME_END_REASON_HELPER)
  private SessionEndReason endReasonHelper;

  public static final String SERIALIZED_NAME_END_REASON_SEEKER = "endReasonSeeker";
  @SerializedName(SERIALIZED_NAME_END_REASON_SEEKER)
  private SessionEndReason endReasonSeeker;

  /**
   * This session-level rating is distinct from helperRating and seekerRating; as a Double it
   * follows Double.equals in equals, where NaN matches NaN and 0.0 differs from -0.0.
   */
  public static final String SERIALIZED_NAME_RATING = "rating";
  @SerializedName(SERIALIZED_NAME_RATING)
  private Double rating;

  /**
   * timeTokenId is a Long like the other ids, while skillId below is an Integer and so holds only
   * values within int range.
   */
  public static final String SERIALIZED_NAME_TIME_TOKEN_ID = "timeTokenId";
  @SerializedName(SERIALIZED_NAME_TIME_TOKEN_ID)
  private Long timeTokenId;

  public static final String SERIALIZED_NAME_SKILL_ID = "skillId";
  @SerializedName(SERIALIZED_NAME_SKILL_ID)
  private Integer skillId;

  /**
   * Stores id and returns this instance, so new Session().id(1L).helperId(2L) yields one object
   * with both set; setId writes the same field without returning, and whichever call runs last
   * wins.
   */
  public Session id(Long id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public Long getId() {
    // Returns the stored reference: null until it is set by a call or filled from JSON.
    return id;
  }

  /**
   * Passing null clears the field; equals then matches only another Session whose id is also null.
   */
  public void setId(Long id) {
    this.id = id;
  }

  public Session sessionType(SessionType sessionType) {
    this.sessionType = sessionType;
    return this;
  }

   /**
   * Get sessionType
   * @return sessionType
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public SessionType getSessionType() {
    return sessionType;
  }

  public void setSessionType(SessionType sessionType) {
    this.sessionType = sessionType;
  }

  /**
   * Returns this for chaining; helperId is not checked against helperInstanceId or seekerId, so a
   * Session may carry equal helper and seeker ids.
   */
  public Session helperId(Long helperId) {
    this.helperId = helperId;
    return this;
  }

   /**
   * Get helperId
   * @return helperId
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public Long getHelperId() {
    return helperId;
  }

  public void setHelperId(Long helperId) {
    this.helperId = helperId;
  }

  public Session helperInstanceId(Long helperInstanceId) {
    this.helperInstanceId = helperInstanceId;
    return this;
  }

   /**
   * Get helperInstanceId
   * @return helperInstanceId
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public Long getHelperInstanceId() {
    return helperInstanceId;
  }

  public void setHelperInstanceId(Long helperInstanceId) {
    this.helperInstanceId = helperInstanceId;
  }

  /**
   * Name and location strings are stored untrimmed; an empty string and null are different values
   * for equals.
   */
  public Session helperName(String helperName) {
    this.helperName = helperName;
    return this;
  }

   /**
   * Get helperName
   * @return helperName
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public String getHelperName() {
    return helperName;
  }

  public void setHelperName(String helperName) {
    this.helperName = helperName;
  }

  public Session helperLocation(String helperLocation) {
    this.helperLocation = helperLocation;
    return this;
  }

   /**
   * Get helperLocation
   * @return helperLocation
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public String getHelperLocation() {
    return helperLocation;
  }

  public void setHelperLocation(String helperLocation) {
    this.helperLocation = helperLocation;
  }

  public Session helperRating(Double helperRating) {
    this.helperRating = helperRating;
    return this;
  }

   /**
   * Get helperRating
   * @return helperRating
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public Double getHelperRating() {
    return helperRating;
  }

  public void setHelperRating(Double helperRating) {
    this.helperRating = helperRating;
  }

  /**
   * Accepts any Integer, including a negative value or null, with no range check.
   */
  public Session helperRatingCount(Integer helperRatingCount) {
    this.helperRatingCount = helperRatingCount;
    return this;
  }

   /**
   * Get helperRatingCount
   * @return helperRatingCount
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public Integer getHelperRatingCount() {
    return helperRatingCount;
  }

  public void setHelperRatingCount(Integer helperRatingCount) {
    this.helperRatingCount = helperRatingCount;
  }

  /**
   * Returns this, so seeker fields can be chained after helper fields on the same instance, as in
   * session.helperId(1L).seekerId(2L).
   */
  public Session seekerId(Long seekerId) {
    this.seekerId = seekerId;
    return this;
  }

   /**
   * Get seekerId
   * @return seekerId
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public Long getSeekerId() {
    return seekerId;
  }

  public void setSeekerId(Long seekerId) {
    this.seekerId = seekerId;
  }

  public Session seekerInstanceId(Long seekerInstanceId) {
    this.seekerInstanceId = seekerInstanceId;
    return this;
  }

   /**
   * Get seekerInstanceId
   * @return seekerInstanceId
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public Long getSeekerInstanceId() {
    return seekerInstanceId;
  }

  public void setSeekerInstanceId(Long seekerInstanceId) {
    this.seekerInstanceId = seekerInstanceId;
  }

  public Session seekerName(String seekerName) {
    this.seekerName = seekerName;
    return this;
  }

   /**
   * Get seekerName
   * @return seekerName
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public String getSeekerName() {
    return seekerName;
  }

  public void setSeekerName(String seekerName) {
    this.seekerName = seekerName;
  }

  public Session seekerLocation(String seekerLocation) {
    this.seekerLocation = seekerLocation;
    return this;
  }

   /**
   * Get seekerLocation
   * @return seekerLocation
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public String getSeekerLocation() {
    return seekerLocation;
  }

  public void setSeekerLocation(String seekerLocation) {
    this.seekerLocation = seekerLocation;
  }

  /**
   * Setting seekerRating leaves seekerRatingCount unchanged.
   */
  public Session seekerRating(Double seekerRating) {
    this.seekerRating = seekerRating;
    return this;
  }

   /**
   * Get seekerRating
   * @return seekerRating
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public Double getSeekerRating() {
    return seekerRating;
  }

  public void setSeekerRating(Double seekerRating) {
    this.seekerRating = seekerRating;
  }

  public Session seekerRatingCount(Integer seekerRatingCount) {
    this.seekerRatingCount = seekerRatingCount;
    return this;
  }

   /**
   * Get seekerRatingCount
   * @return seekerRatingCount
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public Integer getSeekerRatingCount() {
    return seekerRatingCount;
  }

  public void setSeekerRatingCount(Integer seekerRatingCount) {
    this.seekerRatingCount = seekerRatingCount;
  }

  /**
   * Stores the reference as given; no check ties helpType to sessionType.
   */
  public Session helpType(HelpType helpType) {
    this.helpType = helpType;
    return this;
  }

   /**
   * Get helpType
   * @return helpType
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public HelpType getHelpType() {
    return helpType;
  }

  public void setHelpType(HelpType helpType) {
    this.helpType = helpType;
  }

  /**
   * productDescription and issueDescription are free text stored as given; if they contain
   * newlines, toString indents the later lines.
   */
  public Session productDescription(String productDescription) {
    this.productDescription = productDescription;
    return this;
  }

   /**
   * Get productDescription
   * @return productDescription
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public String getProductDescription() {
    return productDescription;
  }

  public void setProductDescription(String productDescription) {
    this.productDescription = productDescription;
  }

  public Session issueDescription(String issueDescription) {
    this.issueDescription = issueDescription;
    return this;
  }

   /**
   * Get issueDescription
   * @return issueDescription
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public String getIssueDescription() {
    return issueDescription;
  }

  public void setIssueDescription(String issueDescription) {
    this.issueDescription = issueDescription;
  }

  /**
   * Stores the id string as given; an empty string is kept and not turned into null.
   */
  public Session rtcSessionId(String rtcSessionId) {
    this.rtcSessionId = rtcSessionId;
    return this;
  }

   /**
   * Get rtcSessionId
   * @return rtcSessionId
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public String getRtcSessionId() {
    return rtcSessionId;
  }

  public void setRtcSessionId(String rtcSessionId) {
    this.rtcSessionId = rtcSessionId;
  }

  public Session rtcSessionToken(String rtcSessionToken) {
    this.rtcSessionToken = rtcSessionToken;
    return this;
  }

   /**
   * Get rtcSessionToken
   * @return rtcSessionToken
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public String getRtcSessionToken() {
    return rtcSessionToken;
  }

  public void setRtcSessionToken(String rtcSessionToken) {
    this.rtcSessionToken = rtcSessionToken;
  }

  public Session status(SessionStatus status) {
    this.status = status;
    return this;
  }

   /**
   * Get status
   * @return status
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public SessionStatus getStatus() {
    return status;
  }

  public void setStatus(SessionStatus status) {
    this.status = status;
  }

  /**
   * Overwrites endReason only; passing null clears it without changing status.
   */
  public Session endReason(SessionEndReason endReason) {
    this.endReason = endReason;
    return this;
  }

   /**
   * Get endReason
   * @return endReason
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public SessionEndReason getEndReason() {
    return endReason;
  }

  public void setEndReason(SessionEndReason endReason) {
    this.endReason = endReason;
  }

  /**
   * OffsetDateTime is immutable, so storing the reference means later reads see the same instant
   * and offset.
   */
  public Session timeCreated(OffsetDateTime timeCreated) {
    this.timeCreated = timeCreated;
    return this;
  }

   /**
   * Get timeCreated
   * @return timeCreated
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public OffsetDateTime getTimeCreated() {
    return timeCreated;
  }

  public void setTimeCreated(OffsetDateTime timeCreated) {
    this.timeCreated = timeCreated;
  }

  public Session timeStarted(OffsetDateTime timeStarted) {
    this.timeStarted = timeStarted;
    return this;
  }

   /**
   * Get timeStarted
   * @return timeStarted
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public OffsetDateTime getTimeStarted() {
    return timeStarted;
  }

  public void setTimeStarted(OffsetDateTime timeStarted) {
    this.timeStarted = timeStarted;
  }

  /**
   * Stored with no comparison against timeStarted; null clears the end time.
   */
  public Session timeEnded(OffsetDateTime timeEnded) {
    this.timeEnded = timeEnded;
    return this;
  }

   /**
   * Get timeEnded
   * @return timeEnded
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public OffsetDateTime getTimeEnded() {
    return timeEnded;
  }

  public void setTimeEnded(OffsetDateTime timeEnded) {
    this.timeEnded = timeEnded;
  }

  /**
   * Writes only endReasonHelper; endReason and endReasonSeeker keep their values.
   */
  public Session endReasonHelper(SessionEndReason endReasonHelper) {
    this.endReasonHelper = endReasonHelper;
    return this;
  }

   /**
   * Get endReasonHelper
   * @return endReasonHelper
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public SessionEndReason getEndReasonHelper() {
    return endReasonHelper;
  }

  public void setEndReasonHelper(SessionEndReason endReasonHelper) {
    this.endReasonHelper = endReasonHelper;
  }

  public Session endReasonSeeker(SessionEndReason endReasonSeeker) {
    this.endReasonSeeker = endReasonSeeker;
    return this;
  }

   /**
   * Get endReasonSeeker
   * @return endReasonSeeker
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public SessionEndReason getEndReasonSeeker() {
    return endReasonSeeker;
  }

  public void setEndReasonSeeker(SessionEndReason endReasonSeeker) {
    this.endReasonSeeker = endReasonSeeker;
  }

  /**
   * Writes the session-level rating only; helperRating and seekerRating are unchanged.
   */
  public Session rating(Double rating) {
    this.rating = rating;
    return this;
  }

   /**
   * Get rating
   * @return rating
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public Double getRating() {
    return rating;
  }

  public void setRating(Double rating) {
    this.rating = rating;
  }

  /**
   * Stores the Long as given, with no lookup or validation here.
   */
  public Session timeTokenId(Long timeTokenId) {
    this.timeTokenId = timeTokenId;
    return this;
  }

   /**
   * Get timeTokenId
   * @return timeTokenId
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public Long getTimeTokenId() {
    return timeTokenId;
  }

  public void setTimeTokenId(Long timeTokenId) {
    this.timeTokenId = timeTokenId;
  }

  public Session skillId(Integer skillId) {
    this.skillId = skillId;
    return this;
  }

   /**
   * Get skillId
   * @return skillId
  **/
  @ApiModelProperty(value = "")
  @javax.annotation.Nullable
  public Integer getSkillId() {
    return skillId;
  }

  /**
   * skillId is the last field in declaration order, and equals, hashCode and toString also end
   * with it; follow that order when adding a field.
   */
  public void setSkillId(Integer skillId) {
    this.skillId = skillId;
  }


  @Override
  public boolean equals(Object o) {
    // A reference to the same object returns true before any field comparison.
    if (this == o) {
      return true;
    }
    // Comparing exact classes rather than using instanceof means a subclass instance never equals
    // a Session, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Session session = (Session) o;
    // Compares all 29 fields with Objects.equals joined by &&, so the first mismatch ends the
    // check; two nulls count as equal, Double fields follow Double.equals, and timestamps must
    // match in offset as well as instant.
    return Objects.equals(this.id, session.id) &&
        Objects.equals(this.sessionType, session.sessionType) &&
        Objects.equals(this.helperId, session.helperId) &&
        Objects.equals(this.helperInstanceId, session.helperInstanceId) &&
        Objects.equals(this.helperName, session.helperName) &&
        Objects.equals(this.helperLocation, session.helperLocation) &&
        Objects.equals(this.helperRating, session.helperRating) &&
        Objects.equals(this.helperRatingCount, session.helperRatingCount) &&
        Objects.equals(this.seekerId, session.seekerId) &&
        Objects.equals(this.seekerInstanceId, session.seekerInstanceId) &&
        Objects.equals(this.seekerName, session.seekerName) &&
        Objects.equals(this.seekerLocation, session.seekerLocation) &&
        Objects.equals(this.seekerRating, session.seekerRating) &&
        Objects.equals(this.seekerRatingCount, session.seekerRatingCount) &&
        Objects.equals(this.helpType, session.helpType) &&
        Objects.equals(this.productDescription, session.productDescription) &&
        Objects.equals(this.issueDescription, session.issueDescription) &&
        Objects.equals(this.rtcSessionId, session.rtcSessionId) &&
        Objects.equals(this.rtcSessionToken, session.rtcSessionToken) &&
        Objects.equals(this.status, session.status) &&
        Objects.equals(this.endReason, session.endReason) &&
        Objects.equals(this.timeCreated, session.timeCreated) &&
        Objects.equals(this.timeStarted, session.timeStarted) &&
        Objects.equals(this.timeEnded, session.timeEnded) &&
        Objects.equals(this.endReasonHelper, session.endReasonHelper) &&
        Objects.equals(this.endReasonSeeker, session.endReasonSeeker) &&
        Objects.equals(this.rating, session.rating) &&
        Objects.equals(this.timeTokenId, session.timeTokenId) &&
        Objects.equals(this.skillId, session.skillId);
  }

  @Override
  public int hashCode() {
    // Hashes the same 29 fields that equals compares, so equal Sessions give equal hashes;
    // Objects.hash builds a new array on each call, null fields hash as 0, and argument order
    // changes the result.
    return Objects.hash(id, sessionType, helperId, helperInstanceId, helperName, helperLocation, helperRating, helperRatingCount, seekerId, seekerInstanceId, seekerName, seekerLocation, seekerRating, seekerRatingCount, helpType, productDescription, issueDescription, rtcSessionId, rtcSessionToken, status, endReason, timeCreated, timeStarted, timeEnded, endReasonHelper, endReasonSeeker, rating, timeTokenId, skillId);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds one "    name: value" line per field in declaration order, then a closing brace with
    // no trailing newline.
    sb.append("class Session {\n");
    
    // Each value goes through toIndentedString, so null prints as the word null and a multi-line
    // value stays indented.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    sessionType: ").append(toIndentedString(sessionType)).append("\n");
    sb.append("    helperId: ").append(toIndentedString(helperId)).append("\n");
    sb.append("    helperInstanceId: ").append(toIndentedString(helperInstanceId)).append("\n");
    sb.append("    helperName: ").append(toIndentedString(helperName)).append("\n");
    sb.append("    helperLocation: ").append(toIndentedString(helperLocation)).append("\n");
    sb.append("    helperRating: ").append(toIndentedString(helperRating)).append("\n");
    sb.append("    helperRatingCount: ").append(toIndentedString(helperRatingCount)).append("\n");
    sb.append("    seekerId: ").append(toIndentedString(seekerId)).append("\n");
    sb.append("    seekerInstanceId: ").append(toIndentedString(seekerInstanceId)).append("\n");
    sb.append("    seekerName: ").append(toIndentedString(seekerName)).append("\n");
    sb.append("    seekerLocation: ").append(toIndentedString(seekerLocation)).append("\n");
    sb.append("    seekerRating: ").append(toIndentedString(seekerRating)).append("\n");
    sb.append("    seekerRatingCount: ").append(toIndentedString(seekerRatingCount)).append("\n");
    sb.append("    helpType: ").append(toIndentedString(helpType)).append("\n");
    sb.append("    productDescription: ").append(toIndentedString(productDescription)).append("\n");
    sb.append("    issueDescription: ").append(toIndentedString(issueDescription)).append("\n");
    sb.append("    rtcSessionId: ").append(toIndentedString(rtcSessionId)).append("\n");
    // The token is printed in full like every other field, so any logged toString output contains
    // it.
    sb.append("    rtcSessionToken: ").append(toIndentedString(rtcSessionToken)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    endReason: ").append(toIndentedString(endReason)).append("\n");
    sb.append("    timeCreated: ").append(toIndentedString(timeCreated)).append("\n");
    sb.append("    timeStarted: ").append(toIndentedString(timeStarted)).append("\n");
    sb.append("    timeEnded: ").append(toIndentedString(timeEnded)).append("\n");
    sb.append("    endReasonHelper: ").append(toIndentedString(endReasonHelper)).append("\n");
    sb.append("    endReasonSeeker: ").append(toIndentedString(endReasonSeeker)).append("\n");
    sb.append("    rating: ").append(toIndentedString(rating)).append("\n");
    sb.append("    timeTokenId: ").append(toIndentedString(timeTokenId)).append("\n");
    sb.append("    skillId: ").append(toIndentedString(skillId)).append("\n");
    sb.append("}");
    // Builds a new String on each call; nothing is cached.
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the literal text "null" here because calling toString on a null reference would
    // throw NullPointerException.
    if (o == null) {
      return "null";
    }
    // A value printing "x\ny" becomes "x\n    y", lining its later lines up with the field
    // entries; the first line needs no indent because the caller already wrote the label.
    return o.toString().replace("\n", "\n    ");
  }

}
