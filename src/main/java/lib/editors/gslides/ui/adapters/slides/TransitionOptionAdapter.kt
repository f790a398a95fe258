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
import lib.editors.gslides.mvp.models.slides.SlideTransitionOption
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import lib.toolkit.base.managers.extensions.inflate

/***
Класс |TransitionOptionAdapter| отображает список параметров анимации слайда,
И отмечает параметр анимации, выбранный пользователем.
@see |BaseListAdapter2| - управляет списком элементов.
@see |OptionViewHolder| - отображает параметр анимации.
***/
class TransitionOptionAdapter(
    private val currentTransitionOption: Int, // Принимаем текущий тип параметра анимации.
    private val onClick: (anim: Int) -> Unit // Вызывается со значением выбранного параметра анимации.
) : BaseListAdapter2<SlideTransitionOption>(), KoinComponent {


    /**
     * Привязывает элемент списка к ViewHolder в зависимости
     * от pозиции и типа ViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is OptionViewHolder)
            // Holders of any other type are left unbound. Every item is expected to be a
            // SlideTransitionOption, or the cast throws.
            holder.bind(itemList[position])
    }

    // Создание ViewHolder для элемента списка параметров анимации.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = OptionViewHolder(parent.inflate(R.layout.setting_option_arrow_item))

    /**
     * Отображает элемент параметра анимации слайда.
     * @param view - представление элемента списка.
     */
    private inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Resolved from the item's context on every access, not cached.
        private val primaryColor: Int
            get() = itemView.context.getColor(ColorResources.PRIMARY)

        // При нажатии передаёт значение выбранного параметра анимации в onClick.
        fun bind(item: SlideTransitionOption) {
            // Rows are recycled, so the listener, text and check mark are set again on each bind.
            val view = SettingOptionArrowItemBinding.bind(itemView)
            // Passes only the option's value, not the option object.
            view.root.setOnClickListener { onClick.invoke(item.value) }
            view.bottomItemText.setText(item.title)
            view.image.setImageResource(get<EditorResources>().getIcon("ic_accept"))
            view.image.imageTintList = ColorStateList.valueOf(primaryColor)
            // Only the option whose value equals currentTransitionOption shows the check mark. It
            // is hidden on every other row.
            view.image.isVisible = item.value == currentTransitionOption
            view.image.alpha = 1.0f
        }

    }
}
