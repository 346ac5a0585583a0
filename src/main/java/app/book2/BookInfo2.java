/*
 * Carries the details of one book as a mutable bean: catalogue data, prices with their notes, free
 * and discount flags, purchase and shelf state, chapters, authors and recommended books. Every
 * property has a plain getter and setter with no checks and no copying, so any list passed in or
 * handed out is shared with the caller. The field initialisers and the constructor give nearly
 * every property a non-null default: an empty string, zero, FALSE or an empty list. Only
 * freeLeftTime and ladderVip start null, and every setter except setShowFreeTime can store null
 * again.
 */
package app.book2;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.moudle.epub.bean.Chapter;
import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo;

import java.util.ArrayList;
import java.util.List;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class BookInfo2 {
    public static final int $stable = 8;
    @Nullable
    private ArrayList<BookAuthor> author = new ArrayList<>();
    @Nullable
    private String background = "";
    @Nullable
    private String buyNow = "";
    /**
     * Typed as List, unlike the ArrayList fields used for authors and recommended books, so
     * setChapter accepts any List implementation.
     */
    @Nullable
    private List<Chapter> chapter = new ArrayList<>();
    @Nullable
    private String cover = "";
    @Nullable
    private String epub = "";
    @Nullable
    private String firstChapter = "";
    /**
     * The constructor leaves this null, so callers must null-check it before unboxing.
     * showFreeTime is a separate primitive flag that starts false, and no code here derives it
     * from this value.
     */
    @Nullable
    private Long freeLeftTime;
    @Nullable
    private Boolean hasAddBookShelf;
    @Nullable
    private Boolean hasDiscount;
    @Nullable
    private String id;
    @Nullable
    private Boolean isFree;
    private boolean showFreeTime;
    @Nullable
    private ArrayList<RecommendedBook> recommendBooks;
    /**
     * No default is set, so getLadderVip returns null until setLadderVip is called.
     * isLadderVipContent starts FALSE independently of it.
     */
    @Nullable
    private KSVipInfo ladderVip;
    @Nullable
    private Boolean isLadderVipContent;
    @Nullable
    private String isbn;
    @Nullable
    private String length;
    /**
     * Prices, product id and chapter count all default to zero, so a 0 read back cannot be told
     * apart from a value that was never set.
     */
    @Nullable
    private Integer originPrice;
    @Nullable
    private String originPriceNote;
    @Nullable
    private Integer productId;
    @Nullable
    private Boolean isPurchase;
    @Nullable
    private String publishDate;
    @Nullable
    private String publisher;
    @Nullable
    private String recommend;
    @Nullable
    private Integer salePrice;
    @Nullable
    private String salePriceNote;
    @Nullable
    private String size;
    @Nullable
    private String summary;
    @Nullable
    private String title;
    @Nullable
    private Integer totalChapter;
    @Nullable
    private String sellInfo;


    /**
     * Fills the remaining nullable fields with shared defaults, so the Boolean getters can be
     * unboxed and the String getters used without null checks until a setter stores null. The same
     * Integer, String and Boolean instances are reused across fields, which is harmless because
     * those types are immutable.
     */
    public BookInfo2() {
        Integer zero = 0;
        String empty = "";
        Boolean no = Boolean.FALSE;
        this.id = empty;
        this.hasDiscount = no;
        this.hasAddBookShelf = no;
        this.isFree = no;
        this.isbn = empty;
        this.isLadderVipContent = no;
        this.length = empty;
        this.originPrice = zero;
        this.originPriceNote = empty;
        this.productId = zero;
        this.publishDate = empty;
        this.publisher = empty;
        this.recommend = empty;
        this.isPurchase = no;
        // Each instance gets its own list here. Two books share recommendations only if
        // setRecommendBooks is given the same list for both.
        this.recommendBooks = new ArrayList<>();
        this.salePrice = zero;
        this.salePriceNote = empty;
        this.size = empty;
        this.summary = empty;
        this.title = empty;
        this.totalChapter = zero;
        this.sellInfo = empty;
    }


    @Nullable
    public final ArrayList<BookAuthor> getAuthor() {
        return this.author;
    }

    @Nullable
    public final String getBackground() {
        return this.background;
    }

    @Nullable
    public final String getBuyNow() {
        return this.buyNow;
    }

    @Nullable
    public final List<Chapter> getChapter() {
        return this.chapter;
    }

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final String getEpub() {
        return this.epub;
    }

    @Nullable
    public final String getFirstChapter() {
        return this.firstChapter;
    }

    @Nullable
    public final Long getFreeLeftTime() {
        return this.freeLeftTime;
    }

    @Nullable
    public final Boolean getHasAddBookShelf() {
        return this.hasAddBookShelf;
    }

    @Nullable
    public final Boolean getHasDiscount() {
        return this.hasDiscount;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getIsbn() {
        return this.isbn;
    }

    @Nullable
    public final KSVipInfo getLadderVip() {
        return this.ladderVip;
    }

    @Nullable
    public final String getLength() {
        return this.length;
    }

    @Nullable
    public final Integer getOriginPrice() {
        return this.originPrice;
    }

    @Nullable
    public final String getOriginPriceNote() {
        return this.originPriceNote;
    }

    @Nullable
    public final Integer getProductId() {
        return this.productId;
    }

    @Nullable
    public final String getPublishDate() {
        return this.publishDate;
    }

    @Nullable
    public final String getPublisher() {
        return this.publisher;
    }

    @Nullable
    public final String getRecommend() {
        return this.recommend;
    }

    @Nullable
    public final ArrayList<RecommendedBook> getRecommendBooks() {
        return this.recommendBooks;
    }

    @Nullable
    public final Integer getSalePrice() {
        return this.salePrice;
    }

    @Nullable
    public final String getSalePriceNote() {
        return this.salePriceNote;
    }

    @Nullable
    public final String getSellInfo() {
        return this.sellInfo;
    }

    /**
     * Returns a primitive, so unlike the other flags it can never be null; it defaults to false.
     */
    public final boolean getShowFreeTime() {
        return this.showFreeTime;
    }

    @Nullable
    public final String getSize() {
        return this.size;
    }

    @Nullable
    public final String getSummary() {
        return this.summary;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final Integer getTotalChapter() {
        return this.totalChapter;
    }

    /**
     * The getter keeps the field's is-prefix, while the matching setter is setFree, so the two
     * accessor names do not mirror each other. The same holds for isLadderVipContent and
     * isPurchase.
     */
    @Nullable
    public final Boolean isFree() {
        return this.isFree;
    }

    @Nullable
    public final Boolean isLadderVipContent() {
        return this.isLadderVipContent;
    }

    @Nullable
    public final Boolean isPurchase() {
        return this.isPurchase;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to that list show
     * through getAuthor.
     */
    public final void setAuthor(@Nullable ArrayList<BookAuthor> author) {
        this.author = author;
    }

    public final void setBackground(@Nullable String background) {
        this.background = background;
    }

    public final void setBuyNow(@Nullable String buyNow) {
        this.buyNow = buyNow;
    }

    /**
     * Passing null makes getChapter return null; nothing falls back to an empty list.
     */
    public final void setChapter(@Nullable List<Chapter> chapter) {
        this.chapter = chapter;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setEpub(@Nullable String epub) {
        this.epub = epub;
    }

    public final void setFirstChapter(@Nullable String firstChapter) {
        this.firstChapter = firstChapter;
    }

    public final void setFree(@Nullable Boolean isFree) {
        this.isFree = isFree;
    }

    public final void setFreeLeftTime(@Nullable Long freeLeftTime) {
        this.freeLeftTime = freeLeftTime;
    }

    public final void setHasAddBookShelf(@Nullable Boolean hasAddBookShelf) {
        this.hasAddBookShelf = hasAddBookShelf;
    }

    public final void setHasDiscount(@Nullable Boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setIsbn(@Nullable String isbn) {
        this.isbn = isbn;
    }

    public final void setLadderVip(@Nullable KSVipInfo ladderVip) {
        this.ladderVip = ladderVip;
    }

    public final void setLadderVipContent(@Nullable Boolean isLadderVipContent) {
        this.isLadderVipContent = isLadderVipContent;
    }

    public final void setLength(@Nullable String length) {
        this.length = length;
    }

    public final void setOriginPrice(@Nullable Integer originPrice) {
        this.originPrice = originPrice;
    }

    public final void setOriginPriceNote(@Nullable String originPriceNote) {
        this.originPriceNote = originPriceNote;
    }

    public final void setProductId(@Nullable Integer productId) {
        this.productId = productId;
    }

    public final void setPublishDate(@Nullable String publishDate) {
        this.publishDate = publishDate;
    }

    public final void setPublisher(@Nullable String publisher) {
        this.publisher = publisher;
    }

    public final void setPurchase(@Nullable Boolean isPurchase) {
        this.isPurchase = isPurchase;
    }

    public final void setRecommend(@Nullable String recommend) {
        this.recommend = recommend;
    }

    /**
     * Stores the list by reference and accepts null, replacing the empty list that the constructor
     * created.
     */
    public final void setRecommendBooks(@Nullable ArrayList<RecommendedBook> recommendBooks) {
        this.recommendBooks = recommendBooks;
    }

    public final void setSalePrice(@Nullable Integer salePrice) {
        this.salePrice = salePrice;
    }

    public final void setSalePriceNote(@Nullable String salePriceNote) {
        this.salePriceNote = salePriceNote;
    }

    public final void setSellInfo(@Nullable String sellInfo) {
        this.sellInfo = sellInfo;
    }

    /**
     * This is the only setter that takes a primitive, so it cannot clear its flag to null.
     */
    public final void setShowFreeTime(boolean showFreeTime) {
        this.showFreeTime = showFreeTime;
    }

    public final void setSize(@Nullable String size) {
        this.size = size;
    }

    public final void setSummary(@Nullable String summary) {
        this.summary = summary;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Zero, the constructor's default, reads the same as an explicit count of zero chapters.
     */
    public final void setTotalChapter(@Nullable Integer totalChapter) {
        this.totalChapter = totalChapter;
    }
}
