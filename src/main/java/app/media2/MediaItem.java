/*
 * Holds a media entry's position, upload content URI string, file name, width, height and media
 * type code, exposed both as public fields and through getters and setters.
 */
package app.media2;

public class MediaItem {

	public int position;
	public String uploadContentUri;
	public String fileName;
	public int width;
	public int height;
	public int mediaType;

	/**
	 * Leaves every field at its Java default: null strings and zero numbers.
	 */
	public MediaItem() {
	}

	/**
	 * Leaves mediaType at 0; no constructor sets fileName, so it stays null until setFileName or a
	 * direct field write.
	 */
	public MediaItem(int position, String uploadContentUri, int width, int height) {
		this.position = position;
		this.uploadContentUri = uploadContentUri;
		this.width = width;
		this.height = height;
	}

	public MediaItem(int position, String uploadContentUri, int width, int height,
			int mediaType) {
		this.position = position;
		this.uploadContentUri = uploadContentUri;
		this.width = width;
		this.height = height;
		this.mediaType = mediaType;
	}

	public String getFileName() {
		return fileName;
	}

	public int getHeight() {
		return height;
	}

	public int getMediaType() {
		return mediaType;
	}

	public int getPosition() {
		return position;
	}

	public String getUploadContentUri() {
		return uploadContentUri;
	}

	public int getWidth() {
		return width;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setUploadContentUri(String uploadContentUri) {
		this.uploadContentUri = uploadContentUri;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
