/*
 * Gives screens access to painting billboard data by getting the PaintingApi service from the
 * repository manager inherited from RepositoryPresenter. Each method passes its arguments on
 * unchanged and returns the service's NetworkResultHandler as it is, so the caller decides when
 * and how the result is used.
 */
package painting.billboard

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import billboard.PageData
import billboard.PainterItem
import billboard.PaintingItem
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.model.bean.MoreBillboardData

class PaintingBillboardPresenter: RepositoryPresenter() {

    fun getPaintingBoardList(boardId :String):NetworkResultHandler<PageData<PaintingItem>>{
        return mRepositoryManager.getService(MarbleApiService.PaintingApi::class.java).getPaintingBoardList(boardId)
    }

    fun getPainterBoardList(boardId :String,type:Int):NetworkResultHandler<PageData<PainterItem>>{
        return mRepositoryManager.getService(MarbleApiService.PaintingApi::class.java).getPainterBoardList(boardId,type)
    }

    fun getMorePaintBoardList(widgetType:Int,page:Int) :NetworkResultHandler<MoreBillboardData>{
        return mRepositoryManager.getService(MarbleApiService.PaintingApi::class.java).getMorePaintBillboard(widgetType,page)
    }
}
