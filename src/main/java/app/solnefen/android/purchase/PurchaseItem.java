/*
 * Holds one buyable item's display and purchase data in a single shape. It can be built from a
 * Topic together with its Level, from a Course, from a WeekDay, from raw values, or from another
 * PurchaseItem. The source model is kept in object, and the other fields are copied from it when
 * the item is built. PurchaseRepository turns this class into JSON with Gson for its request
 * bodies and reads the purchase response back into it. Every field is a boxed type, so any of them
 * may be null.
 */
package app.solnefen.android.purchase;

import app.solnefen.android.home.model.Course;
import app.solnefen.android.home.model.Level;
import app.solnefen.android.home.model.Topic;
import app.solnefen.android.profile.WeekDay;

public class PurchaseItem {

    /**
     * The model the item was built from (Topic, Course, WeekDay or whatever the caller passed).
     * The copy constructor leaves it behind.
     */
    private Object object;

    private String name;

    private String description;

    private Boolean purchased;

    private Long amount;

    private Integer itemId;

    private Long authorityId;

    private ProductType productType;

    private String imageUrl;

    private String backgroundColor;

    private String textColor;

    /**
     * Filled only through setExpirationEpoch; no constructor sets it, so it starts as null.
     */
    private Long expirationEpoch;

    public PurchaseItem(String name, String description, Boolean purchased, Long amount, Integer itemId,
                        Long authorityId, ProductType productType, String imageUrl, String backgroundColor,
                        String textColor, Object object) {
        this.name = name;
        this.description = description;
        this.purchased = purchased;
        this.amount = amount;
        this.itemId = itemId;
        this.authorityId = authorityId;
        this.productType = productType;
        this.imageUrl = imageUrl;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.object = object;
    }

    /**
     * Shallow copy of every field except object and expirationEpoch, which stay null.
     * PurchaseRepository.isBought sends such a copy, so its request body carries the copied values
     * without the source model.
     */
    public PurchaseItem(PurchaseItem purchaseItem) {
        this.name = purchaseItem.getName();
        this.description = purchaseItem.getDescription();
        this.purchased = purchaseItem.getPurchased();
        this.amount = purchaseItem.getAmount();
        this.itemId = purchaseItem.getItemId();
        this.authorityId = purchaseItem.getAuthorityId();
        this.productType = purchaseItem.getProductType();
        this.imageUrl = purchaseItem.getImageUrl();
        this.backgroundColor = purchaseItem.getBackgroundColor();
        this.textColor = purchaseItem.getTextColor();
    }

    /**
     * Name, price, ids and image come from the topic, while both colors come from level. Both
     * arguments must be non-null or a NullPointerException follows.
     */
    public PurchaseItem(Topic topic, Level level) {
        this.object = topic;
        this.name = topic.getName();
        this.description = topic.getDescription();
        this.purchased = topic.getPurchased();
        this.amount = topic.getAmount();
        this.itemId = topic.getId();
        this.authorityId = topic.getAuthorityId();
        this.productType = ProductType.TOPIC;
        this.imageUrl = topic.getBackgroundImageUrl();
        this.backgroundColor = level.getColor();
        this.textColor = level.getTextColor();
    }

    public PurchaseItem(Course course) {
        this.object = course;
        this.name = course.getName();
        this.description = course.getDescription();
        this.purchased = course.getPurchased();
        this.amount = course.getAmount();
        this.itemId = course.getId();
        this.authorityId = course.getAuthorityId();
        this.productType = ProductType.COURSE;
        this.imageUrl = course.getBackgroundImageUrl();
        this.backgroundColor = course.getColor();
        this.textColor = course.getTextColor();
    }

    /**
     * authorityId and expirationEpoch are left null here. The purchased flag is taken from the
     * week day's authorized value.
     */
    public PurchaseItem(WeekDay weekDay) {
        this.object = weekDay;
        this.name = weekDay.getTopicName();
        this.description = weekDay.getTopicDescription();
        this.purchased = weekDay.getAuthorized();
        this.amount = weekDay.getTopicAmount();
        // getTopicId returns an object, since intValue is called on it, so a null topic id throws
        // NullPointerException here.
        this.itemId = weekDay.getTopicId().intValue();
        this.productType = ProductType.TOPIC;
        this.imageUrl = weekDay.getTopicBackgroundUrl();
        this.backgroundColor = weekDay.getTopicColor();
        this.textColor = weekDay.getTopicTextColor();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getPurchased() {
        return purchased;
    }

    public void setPurchased(Boolean purchased) {
        this.purchased = purchased;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Long getAuthorityId() {
        return authorityId;
    }

    public void setAuthorityId(Long authorityId) {
        this.authorityId = authorityId;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getExpirationEpoch() {
        return expirationEpoch;
    }

    public void setExpirationEpoch(Long expirationEpoch) {
        this.expirationEpoch = expirationEpoch;
    }
}
