package com.brimemex.dls.marble.moudle.drareTec.ui;

import shared.app.core.impl.common.base.BaseFragment;

/**
 * Adds nothing of its own; all behaviour comes from BaseFragment.
 */
public class EntityDetailFragment extends BaseFragment {
}
