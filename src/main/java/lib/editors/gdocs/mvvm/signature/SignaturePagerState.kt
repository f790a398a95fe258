package lib.editors.gdocs.mvvm.signature

// SignaturePagerState.kt : вью-стейт пейджера подписей: текущий таб, загрузка и возможность сохранить
data class SignaturePagerState(val currentTab: Int = 0, val isLoading: Boolean = false, val canSave: Boolean = false)
