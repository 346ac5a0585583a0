package contract;

import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro;

import io.reactivex.Observable;

/**
 * The model interface of an entry's introduction.
 */
public class EntryIntroContract {

    public interface Model extends Presenter {
        /** The introduction of the entry with this id. */
        Observable<EntryIntro> getIntro(String id);
    }
}
