/*
 * Renders one guardian as a list row. It draws an 8dp gap, then a full-width surface whose row
 * splits its width 7:1 between the guardian's details and a trailing slot supplied by the caller.
 * The details are the profile photo and a header line, with the full name beneath. The header
 * holds the kinship label, a thin vertical divider, the member or visitor status, and a star when
 * the guardian is marked as main. No state is kept, and every value is read from the Guardian
 * passed in.
 */
package br.com.velrerix.presentation.kids.screens.guardians.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Guardian
import br.com.velrerix.presentation.base.compose.widgets.custom_divider.CustomDivider
import br.com.velrerix.presentation.base.compose.widgets.custom_image_view.CustomProfileImageView

/**
 * The icon lambda takes no arguments, so any click handling or guardian data it needs must be
 * captured by the caller. The modifier is applied only to the Surface, so caller padding or clicks
 * do not cover the spacer above it.
 */
@Composable
fun GuardianItem(
    modifier: Modifier = Modifier,
    guardian: Guardian,
    icon: @Composable () -> Unit
) {
    Column(horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.height(8.dp))
        // The minimum intrinsic height sizes the surface to its content, which gives the inner
        // row's fillMaxSize a bounded height.
        Surface(
            modifier = modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth(),
            color = MaterialTheme.colors.surface
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With the trailing Box weighted 1f, the details get 7/8 of the width left after
                // padding. For example, 320dp of space gives 280dp for the details and 40dp for
                // the slot.
                Row(
                    modifier = Modifier.weight(7f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CustomProfileImageView(
                        photo = guardian.member?.basicUserPerson?.photo,
                    )
                    // Padding of 4dp applies on both sides, so this spacer takes 8dp of width.
                    Spacer(modifier = Modifier.padding(4.dp))

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The intrinsic height bounds the divider's fillMaxHeight to the tallest
                        // text in this line, so the divider matches the text height.
                        Row(
                            modifier = Modifier.height(IntrinsicSize.Min),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(guardian.kinship?.stringResource ?: R.string.empty),
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Black
                            )
                            CustomDivider(
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    .fillMaxHeight()
                                    .width(1.dp)
                            )
                            Text(
                                text = if (guardian.member != null) stringResource(R.string.kids_detail_guardian_is_member)
                                else stringResource(R.string.kids_detail_guardian_is_visitor),
                                color = colorResource(id = R.color.on_surface_variant),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Black
                            )
                            // isMain is a nullable Boolean, so both null and false hide the star
                            // and its spacer.
                            if (guardian.isMain == true) {
                                Spacer(modifier = Modifier.width(8.dp))
                                Icon(
                                    imageVector = Icons.Outlined.Star,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = MaterialTheme.colors.onSurface
                                )
                            }
                        }
                        Text(
                            text = guardian.fullName ?: "-",
                            color = colorResource(id = R.color.on_surface_variant),
                            fontSize = 14.sp
                        )
                    }
                }
                // The row centres this Box vertically, and TopStart places the slot's content at
                // the Box's top-left.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    icon()
                }
            }
        }
    }
}
