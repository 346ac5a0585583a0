/*
 * Holds one page of notice items together with its paging counters, as plain mutable beans whose
 * getters and setters only read and write fields, with no checks or conversion. The outer class
 * carries the item list with size, page, totalPages, totalElements and a timestamp. Each element
 * of the list is a nested ListBean with one field per item attribute. Both classes implement
 * Serializable so a whole page can go through Java serialization, but that only succeeds if the
 * list and every Object-typed field hold serializable values at run time. Fields that are never
 * set stay null, zero or false.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeBean implements Serializable {

	/**
	 * Null until setList is called; nothing here keeps its length in step with size or
	 * totalElements, so those counters are only what was stored.
	 */
	private List<ListBean> list;
	private int size;
	/**
	 * Stored as given; this class does not fix whether pages count from zero or one.
	 */
	private int page;
	private long timestamp;
	/**
	 * Primitive ints default to 0, so a page never filled in reports zero pages and zero elements
	 * rather than null.
	 */
	private int totalPages;
	private int totalElements;

	public List<ListBean> getList() {
		return list;
	}

	public int getSize() {
		return size;
	}

	public int getPage() {
		return page;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public int getTotalElements() {
		return totalElements;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public void setTotalElements(int totalElements) {
		this.totalElements = totalElements;
	}

	/**
	 * Static so it needs no outer instance. It must implement Serializable itself, because
	 * serializing a NoticeBean walks into each list element and throws NotSerializableException on
	 * any element that is not serializable.
	 */
	public static class ListBean implements Serializable {

		/**
		 * The id is kept as a String, so comparisons must use equals, not ==.
		 */
		private String id;
		//标题
		private String title;
		private String operation;
		private String type;
		private String msStatus;
		private String image;
		private String icon;
		private String customMsg;
		private String customMsgMobile;
		private String language;
		private String externalLink;
		private String mainLink;
		/**
		 * Typed Object so any decoded value fits; readers must check the runtime type before
		 * casting. For serialization to work, the value must also be serializable.
		 */
		private Object score;
		private Object quality;
		//消息时间
		private String msgTime;

		private String modModule;
		private String itemId;
		private String itemName;
		private String dstType;
		/**
		 * Primitive int, so a missing value reads as 0 and cannot be told apart from a real 0,
		 * unlike the boxed auditStatus.
		 */
		private int dstUserId;
		private String dstUserName;

		private String editTime;//编辑时间
		private boolean editDisable;//是否禁止编辑
		private String auditLevel;//审核级别
		private String auditObjId;//审核对象Id
		/**
		 * Boxed Integer, so it may be null; assigning it to an int unboxes and throws
		 * NullPointerException when unset.
		 */
		private Integer auditStatus;//审核状态
		private boolean commentOrNot;
		private String rejectReason;
		/**
		 * Like score and quality, this holds an arbitrary object; serializing the item fails if
		 * the value is not serializable.
		 */
		private Object extra;
		private String notificationName;//信息标题

		public String getAuditLevel() {
			return auditLevel;
		}

		public String getAuditObjId() {
			return auditObjId;
		}

		public Integer getAuditStatus() {
			return auditStatus;
		}

		public String getCustomMsg() {
			return customMsg;
		}

		public String getCustomMsgMobile() {
			return customMsgMobile;
		}

		public String getDstType() {
			return dstType;
		}

		public int getDstUserId() {
			return dstUserId;
		}

		public String getDstUserName() {
			return dstUserName;
		}

		/**
		 * Returns false when the field was never set, because the field is a primitive boolean.
		 */
		public boolean getEditDisable() {
			return editDisable;
		}

		public String getEditTime() {
			return editTime;
		}

		public String getExternalLink() {
			return externalLink;
		}

		public Object getExtra() {
			return extra;
		}

		public String getIcon() {
			return icon;
		}

		public String getId() {
			return id;
		}

		public String getImage() {
			return image;
		}

		public String getItemId() {
			return itemId;
		}

		public String getItemName() {
			return itemName;
		}

		public String getLanguage() {
			return language;
		}

		public String getMainLink() {
			return mainLink;
		}

		public String getModModule() {
			return modModule;
		}

		public String getMsStatus() {
			return msStatus;
		}

		public String getMsgTime() {
			return msgTime;
		}

		public String getNotificationName() {
			return notificationName;
		}

		public String getOperation() {
			return operation;
		}

		public Object getQuality() {
			return quality;
		}

		public String getRejectReason() {
			return rejectReason;
		}

		public Object getScore() {
			return score;
		}

		public String getTitle() {
			return title;
		}

		public String getType() {
			return type;
		}

		public boolean isCommentOrNot() {
			return commentOrNot;
		}

		public void setAuditLevel(String auditLevel) {
			this.auditLevel = auditLevel;
		}

		public void setAuditObjId(String auditObjId) {
			this.auditObjId = auditObjId;
		}

		/**
		 * Accepts null, which getAuditStatus then returns unchanged.
		 */
		public void setAuditStatus(Integer auditStatus) {
			this.auditStatus = auditStatus;
		}

		public void setCommentOrNot(boolean commentOrNot) {
			this.commentOrNot = commentOrNot;
		}

		public void setCustomMsg(String customMsg) {
			this.customMsg = customMsg;
		}

		public void setCustomMsgMobile(String customMsgMobile) {
			this.customMsgMobile = customMsgMobile;
		}

		public void setDstType(String dstType) {
			this.dstType = dstType;
		}

		public void setDstUserId(int dstUserId) {
			this.dstUserId = dstUserId;
		}

		public void setDstUserName(String dstUserName) {
			this.dstUserName = dstUserName;
		}

		public void setEditDisable(boolean editDisable) {
			this.editDisable = editDisable;
		}

		public void setEditTime(String editTime) {
			this.editTime = editTime;
		}

		public void setExternalLink(String externalLink) {
			this.externalLink = externalLink;
		}

		public void setExtra(Object extra) {
			this.extra = extra;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setItemId(String itemId) {
			this.itemId = itemId;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

		public void setLanguage(String language) {
			this.language = language;
		}

		public void setMainLink(String mainLink) {
			this.mainLink = mainLink;
		}

		public void setModModule(String modModule) {
			this.modModule = modModule;
		}

		public void setMsStatus(String msStatus) {
			this.msStatus = msStatus;
		}

		public void setMsgTime(String msgTime) {
			this.msgTime = msgTime;
		}

		public void setNotificationName(String notificationName) {
			this.notificationName = notificationName;
		}

		public void setOperation(String operation) {
			this.operation = operation;
		}

		public void setQuality(Object quality) {
			this.quality = quality;
		}

		public void setRejectReason(String rejectReason) {
			this.rejectReason = rejectReason;
		}

		public void setScore(Object score) {
			this.score = score;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
}
