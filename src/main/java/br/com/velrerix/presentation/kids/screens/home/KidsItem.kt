/*
 * Renders one card summarising a Kid, built only from the kid's fields with no state of its own.
 * The header row pairs a circular photo and display name on the left with an uppercased age label
 * on the right. Below it come an optional full-name line, a guardian heading, and a line that
 * appends a "+N" count when the kid has more than one relative.
 */
package br.com.velrerix.presentation.kids.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.presentation.base.compose.widgets.custom_image_view.CustomProfileImageView
import java.util.Locale

/**
 * The caller's modifier goes only to the outer Surface. Inner layouts start from a fresh Modifier,
 * so the caller's sizing or click handling wraps the whole card.
 */
@Composable
fun KidsItem(
    kid: Kid,
    modifier: Modifier = Modifier
) {

    Surface(
        modifier = modifier,
        elevation = 2.dp
    ) {

        // The fixed 136dp height with SpaceBetween spreads the four children evenly. Longer
        // content is clipped or ellipsized rather than growing the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(136.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 0.7/0.3 weights split the header width, so a long name ellipsizes within its
                // 70% instead of pushing the age label out.
                Row(
                    modifier = Modifier.weight(0.7f),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    CustomProfileImageView(
                        photo = kid.photo,
                        shape = CircleShape,
                        size = 42.dp,
                        borderWidth = 2.dp,
                        borderColor = MaterialTheme.colors.secondaryVariant
                    )

                    Text(
                        text = kid.nickname.isNullOrEmpty().let {
                            // If the nickname is null or "", the full name is shown, or "-" when
                            // that is null too. Otherwise the nickname is shown; orEmpty only
                            // satisfies the non-null String type, since the nickname is non-empty
                            // on this branch.
                            if (it) kid.fullName ?: "-" else kid.nickname.orEmpty()
                        },
                        modifier = Modifier.padding(start = 8.dp),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                }

                // A single year uses the singular form: the last letter of the plural text is dropped
                val age = (kid.age ?: 0).let {
                    // A null age is formatted as 0 and keeps the plural text. Locale.ROOT makes
                    // the uppercasing independent of the device language.
                    stringResource(id = R.string.kids_age_text, it).uppercase(Locale.ROOT).let { text ->
                        if (it == 1) text.dropLast(1) else text
                    }
                }

                Box(
                    modifier = Modifier.weight(0.3f)
                ) {
                    Text(
                        text = age,
                        modifier = Modifier.align(Alignment.CenterEnd),
                        color = MaterialTheme.colors.secondaryVariant,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp,
                        lineHeight = 6.sp,
                        maxLines = 1
                    )
                }

            }

            // The full name appears here only when the header shows the nickname, which avoids
            // printing it twice. Otherwise an empty Text still takes its slot in the column.
            Text(
                text = kid.nickname.isNullOrEmpty().let { if (it) "" else kid.fullName ?: "" },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Text(
                text = stringResource(id = R.string.kids_home_item_guardian_text).uppercase(Locale.ROOT),
                color = MaterialTheme.colors.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.sp,
            )

            Row {

                // A null relatives list counts as one relative, giving 1 - 1 = 0. Three relatives
                // give 2 and show " +2"; an empty list gives -1. Only values above 0 add the
                // suffix row.
                val otherGuardians = (kid.relatives?.size ?: 1) - 1
                Text(text = stringResource(id = R.string.kids_home_item_other_guardians_text))
                if (otherGuardians > 0) {
                    Row {
                        Text(text = " " + stringResource(id = R.string.kids_home_item_more_then_one_guardian_text))
                        Text(text = " +$otherGuardians", color = MaterialTheme.colors.secondaryVariant)
                    }
                }

            }

        }

    }

}
