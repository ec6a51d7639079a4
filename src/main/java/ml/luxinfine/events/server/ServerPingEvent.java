package ml.luxinfine.events.server;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.base64.Base64;

import java.awt.image.BufferedImage;
import java.net.InetAddress;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.minecraft.util.IChatComponent;

import team.luxinfine.helper.configrules.ServerPingStrings;

/**Событие, вызываемое каждый раз, когда клиент запрашивает информацию о сервере
 * При вызове события эти поля содержат значения для ответа:<br>
 * {@link #onlinePlayers onlinePlayers} - количество игроков,которые онлайн на данном сервере
 * {@link #maxPlayers maxPlayers} - максимальтное количество игроков, которое способен вместить сервер
 * {@link #motd motd} - описание сервера,которое пишется над списком игроков
 * {@link #players players} - игроки,которые онлайн на данном сервере
 * {@link #icon icon} - иконка сервера
 * <h1>Ответ клиенту отсылается лишь только в том случае,если событие не отменено</h1>*/
@Cancelable
public class ServerPingEvent extends Event
{
	/**IP-адрес клиента,который запросил информацию о сервере*/
	public final InetAddress address;
	/**Количество игроков,которые онлайн на данном сервере*/
	public int onlinePlayers;
	/**Максимальтное количество игроков, которое способен вместить сервер*/
	public int maxPlayers;
	/**Описание сервера,которое пишется над списком игроков*/
	public IChatComponent motd;
	/**Иконка сервера*/
	public final ServerIcon icon = new ServerIcon();
	/**Игроки,которые онлайн на данном сервере*/
	public final List<GameProfile> players;
	
	/**
	 * The players list is stored as given, so later changes by the caller show through getPlayers.
	 */
	public ServerPingEvent(InetAddress addressIn, int onlineIn, int maxIn, IChatComponent motdIn, List<GameProfile> playersIn)
	{
		this.address = addressIn;
		this.onlinePlayers = onlineIn;
		this.maxPlayers = maxIn;
		this.motd = motdIn;
		this.players = playersIn;
	}
	
	/**IP-адрес подключающегося клиента*/
	public InetAddress getAddress() 
	{
		return this.address;
	}
	/**Количество игроков,которые онлайн на данном сервере*/
	public int getOnlinePlayers() 
	{
		return this.onlinePlayers;
	}
	/**Установить количество игроков*/
	public void setOnlinePlayers(int onlinePlayers) 
	{
		this.onlinePlayers = onlinePlayers;
	}
	/**Максимальтное количество игроков, которое способен вместить сервер*/
	public int getMaxPlayers() 
	{
		return this.maxPlayers;
	}
	/**Максимальтное количество игроков, которое способен вместить сервер*/
	public void setMaxPlayers(int maxPlayers) 
	{
		this.maxPlayers = maxPlayers;
	}
	/**Описание сервера,которое пишется над списком игроков*/
	public IChatComponent getMotd() 
	{
		return this.motd;
	}
	/**Описание сервера,которое пишется над списком игроков*/
	public void setMotd(IChatComponent motd) 
	{
		// Only the setter rejects null; the constructor assigns motdIn unchecked, so motd can
		// still be null.
		this.motd = Objects.requireNonNull(motd, ServerPingStrings.MOTD_NULL);
	}
	/**Иконка сервера*/
	public ServerIcon getIcon()
	{
		return icon;
	}
	/**Игроки,которые онлайн на данном сервере*/
	public List<GameProfile> getPlayers() 
	{
		return this.players;
	}
	
	@Override
	public String toString()
	{
		// Calling getBase64Image here can encode the image, cache the result and throw
		// IllegalArgumentException when encoding fails.
		return ServerPingStrings.TO_STRING_PREFIX + address + ServerPingStrings.ONLINE_LABEL + onlinePlayers + ServerPingStrings.MAX_LABEL+maxPlayers+ServerPingStrings.MOTD_LABEL+motd+ServerPingStrings.ICON_LABEL+icon.getBase64Image()
				+ServerPingStrings.PLAYERS_LABEL+this.players.stream().map(profile -> profile.getName() + ServerPingStrings.PROFILE_ID_PREFIX+profile.getId()+ServerPingStrings.PROFILE_ID_SUFFIX).collect(Collectors.toList()) + '}';
	}

	/**
	 * Holds the icon in two forms, each filled lazily from the other; setting one form clears the
	 * other, so the two never disagree.
	 */
	public static final class ServerIcon
	{
		public String base64Image;
		public BufferedImage parsedImage;
		
		/**Иконка в виде BASE 64 строки <br>
		 * ПАРСИНГ ИСПОЛЬЗУЕТ ЭНВОДЕР Netty**/
		public String getBase64Image() 
		{
			if(this.base64Image == null)
				if(this.parsedImage == null)
					return null;
				else
				{
					// Both buffers are released in finally even when encoding fails; encode stays
					// null if Base64.encode throws, hence the check.
					ByteBuf buf = Unpooled.buffer(), encode = null;
					 try 
					 {
						// An exception from writing or encoding is rethrown as
						// IllegalArgumentException, and base64Image remains null.
						ImageIO.write(this.parsedImage, ServerPingStrings.ICON_FORMAT, new ByteBufOutputStream(buf));
						encode = Base64.encode(buf);
						// The encoded string is cached, so later calls skip the encoding until a
						// setter clears it.
						this.base64Image = encode.toString(Charsets.UTF_8);
					}
					catch(Exception e) 
					{
						throw new IllegalArgumentException(ServerPingStrings.ICON_ENCODE_FAILED, e);
					}
					finally 
					{
						if(encode != null)
							encode.release();
						buf.release();
					}
				}
			return this.base64Image;
		}
		
		/**Объект иконки BufferedImage*/
		public BufferedImage getParsedImage()
		{
			if(this.parsedImage == null)
				if(this.base64Image == null)
					return null;
				else
				{
					// Both start null because copiedBuffer itself may throw before anything is
					// allocated.
					ByteBuf buf = null, decode = null;
					try 
					{
						buf = Unpooled.copiedBuffer(this.base64Image, Charsets.UTF_8);
						decode = Base64.decode(buf);
						// ImageIO.read returns null for bytes it cannot recognise as an image, so
						// parsedImage may stay null and decoding is retried on the next call.
						this.parsedImage = ImageIO.read(new ByteBufInputStream(decode));
					}
					catch(Exception e)
					{
						throw new IllegalArgumentException(ServerPingStrings.ICON_DECODE_FAILED, e);
					}
					finally
					{
						if(decode != null)
							decode.release();
						if(buf != null)
							buf.release();
					}
				}
			return this.parsedImage;
		}
		
		/**Установить иконку в виде BASE 64 строки*/
		public void setBase64Image(String base64Image)
		{
			// Clearing parsedImage forces getParsedImage to decode this string next time; no size
			// check applies on this path.
			this.base64Image = base64Image;
			this.parsedImage = null;
		}
		
		/**Установить иконку в виде объекта BufferedImage <br>
		 * Должна быть размерностью 64x64*/
		public void setParsedImage(BufferedImage image)
		{
			// A null image is accepted and clears the icon entirely; any other image must be
			// exactly 64 by 64 pixels.
			if(image != null)
				if(image.getWidth() != 64 || image.getHeight() != 64)
					throw new IllegalArgumentException(ServerPingStrings.ICON_SIZE_ERROR);
			this.parsedImage = image;
			this.base64Image = null;
		}
	}
}
