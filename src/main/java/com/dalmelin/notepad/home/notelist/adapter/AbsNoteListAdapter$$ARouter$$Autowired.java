/*
 * Fills the @Autowired fields of an AbsNoteListAdapter. inject looks each service up through
 * MathUtil.getService and assigns the AdsInterruptService to the passed object, which must be an
 * AbsNoteListAdapter or the cast throws.
 */
package com.dalmelin.notepad.home.notelist.adapter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dalmelin.ad.strategy.api.AdsInterruptService;

import locator.MathUtil;

public class AbsNoteListAdapter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    public void inject(Object obj) {
        this.serializationService = (SerializationService) MathUtil.getService(SerializationService.class);
        AbsNoteListAdapter absNoteListAdapter = (AbsNoteListAdapter) obj;
        absNoteListAdapter.adsInterruptService = (AdsInterruptService) MathUtil.getService(AdsInterruptService.class);
    }
}
