package repository

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter

/**
 * Repository of the philosophy channel page.
 */
class PhilosophyRepository : RepositoryPresenter()
