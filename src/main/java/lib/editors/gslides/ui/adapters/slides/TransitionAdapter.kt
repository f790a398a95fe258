package lib.editors.gslides.ui.adapters.slides

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.slides.resources.ColorResources
import lib.editors.gbase.R
import lib.editors.gbase.databinding.SettingOptionArrowItemBinding
import lib.editors.gbase.managers.tools.EditorResources
import lib.toolkit.base.ui.adapters.BaseListAdapter2
import lib.editors.gslides.mvp.models.slides.SlideTransitionEffect
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import lib.toolkit.base.managers.extensions.inflate

/***
Класс |TransitionAdapter| отображает список типов анимации слайда,
Также отображает выбранный тип анимации пользователем.
@see |BaseListAdapter2| - управляет списком элементов.
@see |TransitionViewHolder| - отображает тип анимации.
***/
class TransitionAdapter(
    private val currentTransition: Int,// Принимаем текущий тип анимации.
    private val onClick: (SlideTransitionEffect) -> Unit // Вызывается при выборе типа анимации слайда.
) : BaseListAdapter2<SlideTransitionEffect>(), KoinComponent {


    /**
     * Привязывает элемент списка к ViewHolder в зависимости
     * от pозиции и типа ViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Holders of any other type are left unbound. Every item is expected to be a
        // SlideTransitionEffect, or the cast throws.
        if (holder is TransitionViewHolder)
            holder.bind(itemList[position])
    }

    // Создание ViewHolder для элемента списка анимаций.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = TransitionViewHolder(parent.inflate(R.layout.setting_option_arrow_item))

    /**
     * Отображает элемент типа анимации слайда.
     * @param view - представление элемента списка.
     */
    private inner class TransitionViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        // Resolved from the item's context on every access, not cached.
        private val primaryColor: Int
            get() = itemView.context.getColor(ColorResources.PRIMARY)

        // При нажатии передаёт выбранный тип анимации в onClick.
        fun bind(item: SlideTransitionEffect) {
            // Rows are recycled, so every property below is set again on each bind. Otherwise a
            // reused row keeps the previous item's icon, tint or check mark.
            val view = SettingOptionArrowItemBinding.bind(itemView)
            view.root.setOnClickListener { onClick.invoke(item) }
            view.bottomItemText.setText(item.title)
            view.startImage.visibility = View.VISIBLE
            view.startImage.setImageResource(item.icon)
            // Clears the tint so the transition icon keeps its own colours.
            view.startImage.imageTintList = null
            view.image.setImageResource(get<EditorResources>().getIcon("ic_accept"))
            view.image.imageTintList = ColorStateList.valueOf(primaryColor)
            // The check mark shows only on the row whose value equals currentTransition. It is
            // hidden on every other row.
            view.image.isVisible = item.value == currentTransition
            view.image.alpha = 1.0f
        }
    }

}
