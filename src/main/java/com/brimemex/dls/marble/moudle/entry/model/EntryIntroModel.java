/*
 * Fetches the intro for an entry id and builds its list of module entrances. The request passes
 * through error-resume and data-unwrap transformers, then a map step that, when moduleStat is
 * present, cleans the summary and turns module keys with positive values into a sorted Entrance
 * list. The scheduler transformer is applied last, after that step.
 */
package com.brimemex.dls.marble.moudle.entry.model;

import org.jetbrains.annotations.Nullable;
import app.api2.MarbleApiService;
import contract.EntryIntroContract;
import io.reactivex.functions.Function;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.util.StringUtils;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;

public class EntryIntroModel extends RepositoryPresenter implements EntryIntroContract.Model {

  @Override
  public Observable<EntryIntro> getIntro(String id) {
    // The language argument is always the fixed value "cn"; only the id varies.
    return mRepositoryManager.getService(MarbleApiService.EntryIntroApi.class)
        .getEntryIntro("cn", id)
        .compose(ErrorResumeTransformer.getInstance())
        .compose(DataUnwrapTransformer.getInstance())
        .map(new Function<EntryIntro, EntryIntro>() {
          @Override
          public EntryIntro apply(@Nullable EntryIntro intro) throws Exception {
            // With no moduleStat the intro passes through unchanged: the summary is not cleaned
            // and entrances stays null.
            if (intro.getModuleStat() == null) {
              return intro;
            }
            intro.setSummary(StringUtils.cleanText(intro.getSummary()));
            //将入口信息加入到实体中
            Set<Entrance> entrances = new HashSet<>();
            for (Map.Entry<String, Integer> entry : intro.getModuleStat().entrySet()) {
              // Keys with a value of zero or less, or with no matching Entrance, are skipped.
              if (entry.getValue() > 0
                  && Entrance.getEntranceType(entry.getKey()) != null) {
                entrances.add(Entrance.getEntranceType(entry.getKey()));
              }
            }
            List<Entrance> entranceList = new ArrayList<>(entrances);
            // Sorting puts the constants back in declaration order, which the HashSet does not
            // keep: {"media":1,"timemap":4} becomes [TIMEMAP, MEDIA].
            Collections.sort(entranceList);
            intro.setEntrances(entranceList);
            return intro;
          }
        })
        .compose(SchedulersTransformer.getInstance());
  }
}
