/*
 * Renders a clickable row that summarises a set of members. membersPanel picks a title and up to
 * three avatars from the current user and two lists. drawMemberSection lays out an overlapping
 * avatar stack through drawAvatarStack, then the title with a trailing icon, and optionally
 * ShowIcon underneath. The stack width is computed once and shared by the avatar box and the
 * ShowIcon size, so the two stay aligned.
 */
package app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.res.DrawableIds
import app.res.MemberPlurals
import app.res.MemberTexts
import theme.getDialogContentColor
import theme.getColorTextSecondary

@Composable
private fun drawMemberSection(
	modifier: Modifier = Modifier,
	members: List<MemberData>,
	title    : String,
	currentOnly    : Boolean,
	showIcon : Boolean,
	onClick    : () -> Unit,) {

	val spacing = 24.dp
	val avatarSize = 40.dp
	// The stack is as wide as one full avatar plus one spacing step for every further member. For
	// example, three members give 2 × 24 + 40 = 88dp, and each avatar overlaps the previous one by
	// 16dp.
	val width = (members.size - 1) * spacing + avatarSize

	Column(
		modifier = modifier.clickable(onClick = onClick),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Row(
			Modifier
				.fillMaxWidth()
				.height(48.dp)
				.padding(horizontal = 16.dp),
			Arrangement.spacedBy(16.dp),
			Alignment.CenterVertically,
		) {
			drawAvatarStack(
				members,
				spacing,
				avatarSize,
				width,
			)

			Row(
				modifier = Modifier.weight(1f),
				horizontalArrangement = Arrangement.Start,
 				verticalAlignment = Alignment.CenterVertically,
			) {
				// The weight lets the title shrink and ellipsize on a single line, which keeps the
				// member icon visible at the end of the row.
				MembersTitle(title, Modifier.weight(1f), currentOnly )
				Icon(
					ImageVector.vectorResource(DrawableIds.memberIcon),
					null,
					tint = MaterialTheme.colors.getDialogContentColor()
				)
			}
		}

		if (showIcon) {
			// The 16dp before and after the stack width match the row's horizontal padding and its
			// spacedBy gap, so ShowIcon reaches to where the title begins. With three members this
			// gives 120dp.
			ShowIcon(size =  16.dp + width + 16.dp)
		}
	}
}

@Composable
fun membersPanel(
	modifier: Modifier = Modifier,
	currentUser: MemberData,
	users      : List<MemberData>,
	others     : List<MemberData> = emptyList(),
	showIcon   : Boolean = true,
	onClick    : () -> Unit,)
{
	// Exactly one of these four flags is true. noe holds only when both lists are empty.
	val onlyUsers  = users.isNotEmpty() && others.isEmpty()
	val onlyOthers = others.isNotEmpty() && users.isEmpty()
	val both       = users.isNotEmpty() && others.isNotEmpty()
	val noe        = !onlyUsers && !onlyOthers && !both

	// Each count is used both to choose the plural form and as the format argument.
	val usersString  = pluralStringResource(MemberPlurals.users,  users.size,  users.size)
	val othersString = pluralStringResource(MemberPlurals.others, others.size, others.size)

	val members    = mutableListOf<MemberData>()
	val title: String
	    // The current user is always added first, so it is drawn leftmost and on top.
	    members.add(currentUser)

	when {
		noe -> {
			title =  currentUser.displayName
		}

		onlyUsers -> {
			title = stringResource(MemberTexts.only, usersString)
			// take(2) caps the stack at three avatars, or fewer when the list is shorter.
			members.addAll(users.take(2))
		}

		onlyOthers -> {
			title = stringResource(MemberTexts.only, othersString)
			members.addAll(others.take(2))
		}

		else -> {
			title = stringResource(MemberTexts.both, usersString, othersString)
			// first() cannot throw here, because this branch is reached only when both lists are
			// non-empty.
			members.add(users.first())
			members.add(others.first())
		}
	}

	// currentOnly is true only when no other members exist, which switches the title to the
	// secondary colour.
	drawMemberSection(
		modifier = modifier,
		title    = title,
		members  = members.toList(),
		currentOnly    = noe,
		showIcon = showIcon,
		onClick  = onClick,
	)
}

@Composable
private fun drawAvatarStack(
	members: List<MemberData>,
	spacing: Dp,
	avatarSize: Dp,
	width: Dp,
	modifier: Modifier = Modifier
) {
	// Iterating in reverse maps index i back to original position n − 1 − i, so each avatar is
	// offset by its original index times the spacing. With three members, the last one drawn is
	// the first member, placed at 0dp.
	Box(
		modifier = modifier.width(width),
		contentAlignment  = Alignment.CenterStart,
		propagateMinConstraints = false,
	) {
		// Drawn in reverse so the first member ends up leftmost and on top
 		members.reversed().forEachIndexed { i, member ->
			Box(
				Modifier
					.offset((members.size - i - 1) * spacing)
					.clip(CircleShape)
					.size(avatarSize)
					.border(
						1.dp,
						MaterialTheme.colors.getDialogContentColor(),
						CircleShape,
					),
				contentAlignment = Alignment.Center,
			) {
				MemberItem(data = member)
			}
		}
	}
}

// The current user's name alone is shown in the secondary text colour.
@Composable
private fun MembersTitle(title: String, modifier: Modifier, currentOnly: Boolean) {
	Text(
		title,
		modifier,
		color = if (currentOnly) MaterialTheme.colors.getColorTextSecondary() else MaterialTheme.colors.onSurface,
		maxLines = 1,
		overflow = TextOverflow.Ellipsis,
	)
}
