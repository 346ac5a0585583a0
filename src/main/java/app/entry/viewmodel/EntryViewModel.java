/*
 * Loads an entry page's introduction, its first page of articles and its first page of images, and
 * exposes each through its own LiveData alongside a shared page status. loadAll starts the three
 * requests independently, so their callbacks may arrive in any order. Only the intro sets the
 * status to success, while any failing request sets it to error, so whichever callback arrives
 * last decides the final status.
 */
package app.entry.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.annotation2.NonNull;
import app.netrx.BaseObserver;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.base.PageSlot;
import com.brimemex.dls.marble.moudle.article.model.bean.ArticleInfo;
import com.brimemex.dls.marble.moudle.entry.model.EntryIntroModel;
import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro;
import com.brimemex.dls.marble.moudle.media.image.model.bean.SingleImageInfo;

import article.ArticleModel;

import image.ImageColorListProvider;

import java.util.List;

public class EntryViewModel extends ViewModel {

	/**
	 * Page size for both list requests, which always ask for page 1.
	 */
	public static final int PAGE_SIZE = 5;

	/**
	 * Values written into the PageSlot mode by postStatus.
	 */
	public static final int STATE_SUCCESS =1;
	public static final int STATE_ERROR = 2;
	public static final int STATE_EMPTY=3;

	public final MutableLiveData<PageSlot<Object>> statusLiveData =
			new MutableLiveData<>();

	public final MutableLiveData<EntryIntro> introLiveData =
			new MutableLiveData<>();
	public final MutableLiveData<List<ArticleInfo>> articleListLiveData =
			new MutableLiveData<>();
	public final MutableLiveData<List<SingleImageInfo>> imageListLiveData =
			new MutableLiveData<>();



	public final EntryIntroModel entryRepository;
	public final ImageColorListProvider imageRepository;
	public final ArticleModel articleRepository;

	public EntryViewModel() {
		this.entryRepository = new EntryIntroModel();
		this.imageRepository =  new ImageColorListProvider();
		this.articleRepository = new ArticleModel();
	}

	/**
	 * Reuses the current PageSlot when one exists, or else creates one, then sets its mode.
	 * setValue is called even when the instance is unchanged so that observers are notified.
	 * LiveData requires this call on the main thread.
	 */
	private void postStatus(int state) {

		PageSlot<Object> status = statusLiveData.getValue();
		if (status == null) {
			status = new PageSlot<>();
		}
		status.setMode(state);

		statusLiveData.setValue(status);

	}


	public void loadAll(String entryId) {
		loadIntro(entryId);
		loadArticles(entryId);
		loadImages(entryId);
	}

	@Override
	public void onCleared() {
		super.onCleared();
	}

	public MutableLiveData<PageSlot<Object>> getStatusLiveData() {
		return statusLiveData;
	}

	public MutableLiveData<EntryIntro> getIntroLiveData() {
		return introLiveData;
	}

	public  void loadIntro(String entryId){
		entryRepository.getIntro(entryId).subscribe(new BaseObserver<EntryIntro>() {
			@Override
			public void onNext(@NonNull EntryIntro entryIntro) {
				introLiveData.setValue(entryIntro);
				postStatus(STATE_SUCCESS);
			}

			@Override
			public void onError(NetworkException e) {
				// These response codes count as no content and show the empty state instead of an
				// error.
				if(e.getResponseCode() == 609 || e.getResponseCode() == 700 || e.getResponseCode() == 742){
					postStatus(STATE_EMPTY);
				}else{
					postStatus(STATE_ERROR);
				}
			}
		});
	}

	 public final void loadImages(String entryId) {
		 // Requests page 1 of images with the fixed language "cn"; success updates only the image
		 // list and leaves the status unchanged.
		 imageRepository.getImageList("cn",entryId,1,PAGE_SIZE).subscribe(new BaseObserver<List<SingleImageInfo>>() {
			 @Override
			 public void onNext(@NonNull List<SingleImageInfo> strings) {
				 imageListLiveData.setValue(strings);
			 }

			 @Override
			 public void onError(NetworkException e) {
				postStatus(STATE_ERROR);
			 }
		 });
	}
	public MutableLiveData<List<SingleImageInfo>> getImageListLiveData() {
		return imageListLiveData;
	}

	public final void loadArticles(String entryId){
		articleRepository.getArticleList("cn",entryId,1,PAGE_SIZE).subscribe(new BaseObserver<List<ArticleInfo>>() {
			@Override
			public void onNext(@NonNull List<ArticleInfo> strings) {
				// An empty list is not posted, so any earlier article list stays in place.
				if(strings.size()>0) {
					articleListLiveData.setValue(strings);
				}
			}

			@Override
			public void onError(NetworkException e) {
				postStatus(STATE_ERROR);
			}
		});
	}

	public MutableLiveData<List<ArticleInfo>> getArticleListLiveData() {
		return articleListLiveData;
	}

}
