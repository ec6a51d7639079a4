package example.nei;

import ml.luxinfine.helper.jei.JEIModuleItem;

/** Needs a mod that is not there, so it is never registered; its item is unknown too. */
@JEIModuleItem(item = "missingmod:press", requiredMods = "MissingMod")
public class MissingModHandler extends MixerHandler
{
}
