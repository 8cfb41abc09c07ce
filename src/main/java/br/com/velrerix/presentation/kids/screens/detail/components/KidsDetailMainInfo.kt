/*
 * Draws a card with a kid's main details, or draws nothing when the kid is null. An optional
 * header row holds the nickname, marked by a small dot in the primary color, and the registration
 * text, followed by a divider. The header and divider appear only when at least one of those two
 * values is present. Below them, a 42 dp circular photo sits beside the bold full name, and the
 * tertiary group name follows in a muted color, with "-" shown for a missing name or group.
 */
package br.com.velrerix.presentation.kids.screens.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.presentation.base.compose.widgets.custom_divider.CustomDivider
import br.com.velrerix.presentation.base.compose.widgets.custom_image_view.CustomProfileImageView

/**
 * Reads only its arguments and holds no state, so callers update it by passing a new Kid; the
 * given modifier goes on the outer card, which always fills the width.
 */
@Composable
fun KidsDetailMainInfo(
    modifier: Modifier = Modifier,
    kid: Kid?,
) {
    // A null kid skips the whole card, so it takes no space in the caller's layout.
    kid?.let {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
        ) {
            Surface {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The nickname uses a blank check, so a whitespace-only nickname is hidden,
                    // but registration uses only an empty check, so a value like "  " still shows
                    // the registration text.
                    val hasNickname = !it.nickname.isNullOrBlank()
                    val hasRegistration = !it.membershipId.isNullOrEmpty()

                    // The divider sits inside this guard, so it is never drawn with nothing above
                    // it.
                    if (hasNickname || hasRegistration) {
                        // SpaceBetween puts the registration at the right edge when both values
                        // are shown; when only one child is present it sits at the start.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (hasNickname) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // An 8 dp box clipped to a circle and filled with the primary
                                    // color marks the nickname.
                                    Box(
                                        modifier =
                                            Modifier
                                                .size(8.dp)
                                                .clip(CircleShape)
                                                .background(MaterialTheme.colors.primary),
                                    )

                                    Text(
                                        modifier = Modifier.padding(start = 6.dp),
                                        text = it.nickname ?: "-",
                                    )
                                }
                            }

                            if (hasRegistration) {
                                // The membershipId fills the argument of the
                                // kids_detail_registration string; hasRegistration already ensures
                                // a value, so orEmpty only satisfies the nullable type.
                                Text(text = stringResource(id = R.string.kids_detail_registration, it.membershipId.orEmpty()))
                            }
                        }

                        CustomDivider(Modifier.padding(vertical = 12.dp))
                    }

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Here kid is the same object as it; the photo goes straight to the
                        // profile image view with a 2 dp primary border.
                        CustomProfileImageView(
                            shape = CircleShape,
                            borderWidth = 2.dp,
                            size = 42.dp,
                            borderColor = MaterialTheme.colors.primary,
                            photo = kid.photo,
                        )

                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            text = kid.fullName ?: "-",
                        )
                    }

                    // Shows "-" when tertiaryGroup or its name is null.
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        text = it.tertiaryGroup?.name ?: "-",
                        color = colorResource(id = R.color.on_surface_variant),
                    )
                }
            }
        }
    }
}
