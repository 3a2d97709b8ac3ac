package net.dordelix.validaciones.estructura.pensionado;

import com.jtccia.util.FechasUtil;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Calendar;
import java.util.Date;

import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.Cadenas;
import net.dordelix.validaciones.estructura.EstructuraCampo;
import net.dordelix.validaciones.estructura.Linea;
import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Utilidades;

/**
 * One type 1 line of a pension file, decoded by field id ("12-2" to "12-18") from a fixed-width
 * text line. Fields outside that range (address, email, fax, phone and others) are never read from
 * the line and are filled only through their setters.
 */
public class LineaRegistroTipo1Pensionado extends Linea implements Serializable
{

	/**
	 * Must stay unchanged for previously serialized instances to deserialize.
	 */
	private static final long	serialVersionUID	= -3566410486930303895L;
	/** Secuencia del registro */
	private int					secuencia;
	/** Razon Social */
	private String				razonSocial;
	/** Tipo de documento */
	private String				tipoDocumento;
	/** Número de documento */
	private String				numeroDocumento;
	/** Digito de verificacion */
	private int					digitoVerificacion;
	/** forma de presentacion */
	private String				formaPresentacion;
	/** Código de la sucursal */
	private String				codigoSucursal;
	/** nombre de sucursal */
	private String				nombreSucursal;
	/** Período de pension YearMonth */
	private YearMonth			periodoPension;
	/** Período de salud YearMonth */
	private YearMonth			periodoSalud;
	/** Número de planilla */
	private String				numeroPlanilla;
	/** Fecha de pago */
	private String				fechaPagoPlanilla;
	/** Numero de pensionados */
	private int					numeroPensionados;
	/** Valor Nomina */
	private long				valorNomina;
	/** Tipo de pagador */
	private int					tipoPagador;
	/** Codigo operador */
	private int					codigoOperador;
	/** Tipo de planilla */
	private String				tipoPlanilla;
	/** Dias de Mora */
	private int					diasMora;
	/** Número de Afiliados */
	private int					numeroAfiliadosAdministradora;
	/** Número de Registros Tipo 2. */
	private int					numeroRegistrosTipo2;
	/** Total de Mesadas Pensionales. */
	private long				totalMesadas;
	/** Direcci\u00f3n. */
	private String				direccion;
	/** Correo. */
	private String				correo;
	/** Fax. */
	private String				fax;
	/** Tel\u00e9fono. */
	private String				telefono;
	/** Clase Pagador Pensi\u00f3n. */
	private char				clasePagadorPension;
	/** Naturaleza Jur\u00eddica. */
	private String				naturalezaJuridica;

	private RegistroAportante	registroAportante;

	private String				lineaCadena;

	/**
	 * Indica si se debe liquidar intereses de mora
	 */
	private String				liquidaInteresesMora;
	
	/** numeroPensionadosValidos. */
	
	private int numeroPensionadosValidos;
	
	/** Indica si la validaci\u00f3n aplica para el FSP. */
	private boolean validarFSP;
	
	/**
	 * Leaves tipoRegistro null, so toString returns "N/A" until one is set.
	 */
	public LineaRegistroTipo1Pensionado()
	{

	}
	
	/**
	 * Construye una linea de registro tipo 1 a partir de los datos leidos en
	 * cadena.
	 * 
	 * @param tr tipo de registro que se decodifica
	 * @param cadena cadena de caracteres con los datos de la linea
	 * @param indiceLinea El indice de la linea
	 */
	public LineaRegistroTipo1Pensionado(TipoRegistro tr, String cadena, int indiceLinea)
	{

		// tipoRegistro and lineaCadena must be assigned before asignarDatos, because it reads the
		// field positions from the first and slices the second.
		this.tipoRegistro = tr;
		this.tipo = 1;
		this.setIndiceLinea(indiceLinea);
		this.lineaCadena = cadena;
		this.asignarDatos();
		// validar is set only after every field has been parsed from the line.
		this.validar = true;

	}

	/**
	 * Constructor por clonación
	 * 
	 * @param linea linea tipo 1 a clonar
	 */
	public LineaRegistroTipo1Pensionado(Linea linea)
	{

		// Only state held by Linea is copied. lineaCadena and every type-1 field keep their
		// defaults (null strings and periods, zero numbers), so getValorCampo, validarPorPlanilla
		// and isValidarFSP need those fields set before use.
		this.setIndiceLinea(linea.getIndiceLinea());
		this.setTipo(linea.getTipo());
		this.tipoCandidato = linea.getTipoCandidato();
		this.setCotizante(linea.getCotizante());
		this.setInfoBasica(linea.getInfoBasica());
		this.setLineaConDiferencias(linea.isLineaConDiferencias());
		this.setTipoRegistro(linea.getTipoRegistro());

	}

	/**
	 * Asigna los datos de la cadena según el mapa de estructura ingresado
	 */
	private void asignarDatos()
	{

		EstructuraCampo estructura = null;
		String valor = "";

		// Every field id used here must exist in the record's structure map, or estructura is null
		// and the call throws NullPointerException. substring takes the end position as exclusive:
		// posInicial 3 and posFinal 8 give 5 characters. A line shorter than posFinal throws
		// StringIndexOutOfBoundsException.
		estructura = this.tipoRegistro.getMapEstructura().get("12-2");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// Numeric fields go to parseInt untrimmed, together with the error code and the field id.
		// Text fields below are trimmed instead, which removes the fixed-width padding.
		this.secuencia = this.parseInt(valor, CodigoError.SECUENCIA_1, "12-2");
		estructura = this.tipoRegistro.getMapEstructura().get("12-3");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());

		// Trimmed values are padded back to the field length by toString.
		this.razonSocial = valor.trim();

		estructura = this.tipoRegistro.getMapEstructura().get("12-4");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tipoDocumento = valor.trim();

		estructura = this.tipoRegistro.getMapEstructura().get("12-5");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.numeroDocumento = valor.trim();

		estructura = this.tipoRegistro.getMapEstructura().get("12-6");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.digitoVerificacion = this.parseInt(valor, CodigoError.DIGITO_VERIFICACION_3, "12-6");

		estructura = this.tipoRegistro.getMapEstructura().get("12-7");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.formaPresentacion = valor.trim();

		estructura = this.tipoRegistro.getMapEstructura().get("12-8");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.codigoSucursal = valor.trim();

		estructura = this.tipoRegistro.getMapEstructura().get("12-9");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.nombreSucursal = valor.trim();

		estructura = this.tipoRegistro.getMapEstructura().get("12-10");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.periodoPension = FechasUtil.convertYearMonth(valor.trim());

		estructura = this.tipoRegistro.getMapEstructura().get("12-11");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.periodoSalud = FechasUtil.convertYearMonth(valor.trim());

		estructura = this.tipoRegistro.getMapEstructura().get("12-12");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.numeroPlanilla = valor.trim();

		estructura = this.tipoRegistro.getMapEstructura().get("12-13");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// The payment date is kept as text. getFechaPago converts it only when asked.
		this.fechaPagoPlanilla = valor.trim();

		estructura = this.tipoRegistro.getMapEstructura().get("12-14");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.numeroPensionados = this.parseInt(valor, CodigoError.PEN_NUMERO_PENSIONADOS_1, "12-14");

		estructura = this.tipoRegistro.getMapEstructura().get("12-15");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.valorNomina = this.parseLong(valor, CodigoError.PEN_VALOR_NOMINA_PENSIONADOS_1, "12-15");

		estructura = this.tipoRegistro.getMapEstructura().get("12-16");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tipoPagador = this.parseInt(valor, CodigoError.PEN_TIPO_PAGADOR_1, "12-16");

		estructura = this.tipoRegistro.getMapEstructura().get("12-17");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.codigoOperador = this.parseInt(valor, CodigoError.PEN_CODIGO_OPERADOR_1, "12-17");

		estructura = this.tipoRegistro.getMapEstructura().get("12-18");
		valor = this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tipoPlanilla = valor.trim();

	}

	/**
	 * @return the secuencia
	 */
	public int getSecuencia()
	{

		return this.secuencia;
	}

	/**
	 * @return the razonSocial
	 */
	public String getRazonSocial()
	{

		return this.razonSocial;
	}

	/**
	 * @return the tipoDocumento
	 */
	public String getTipoDocumento()
	{

		return this.tipoDocumento;
	}

	/**
	 * @return the numeroDocumento
	 */
	public String getNumeroDocumento()
	{

		return this.numeroDocumento;
	}

	/**
	 * @return the digitoVerificacion
	 */
	public int getDigitoVerificacion()
	{

		return this.digitoVerificacion;
	}

	/**
	 * @return the tipoPlanilla
	 */
	public String getTipoPlanilla()
	{

		return this.tipoPlanilla;
	}

	/**
	 * @return the formaPresentacion
	 */
	public String getFormaPresentacion()
	{

		return this.formaPresentacion;
	}

	/**
	 * @return the numeroPlanilla
	 */
	public String getNumeroPlanilla()
	{

		return this.numeroPlanilla;
	}

	/**
	 * @return the fechaPagoPlanilla
	 */
	public String getFechaPagoPlanilla()
	{

		return this.fechaPagoPlanilla;
	}

	/**
	 * @return the valorNomina
	 */
	public long getValorNomina()
	{

		return this.valorNomina;
	}

	/**
	 * @return string con los datos completos de esta linea
	 */
	@Override
	public String getTexto()
	{

		// This is the text rebuilt from the current field values, which can differ from
		// lineaCadena once a setter has changed a field.
		return this.toString();
	}

	/**
	 * @return the registroAportante
	 */
	public RegistroAportante getRegistroAportante()
	{

		return this.registroAportante;
	}

	/**
	 * @param registroAportante the registroAportante to set
	 */
	public void setRegistroAportante(RegistroAportante registroAportante)
	{

		this.registroAportante = registroAportante;
	}

	/**
	 * Metodo para asignar error; en esta linea no hace nada.
	 */
	public void addError()
	{
	};

	/**
	 * @return the lineaCadena
	 */
	public String getLineaCadena()
	{

		return this.lineaCadena;
	}

	/**
	 * @param lineaCadena the lineaCadena to set
	 */
	public void setLineaCadena(String lineaCadena)
	{

		this.lineaCadena = lineaCadena;
	}

	/**
	 * @param secuencia the secuencia to set
	 */
	public void setSecuencia(int secuencia)
	{

		this.secuencia = secuencia;
	}

	/**
	 * @param razonSocial the razonSocial to set
	 */
	public void setRazonSocial(String razonSocial)
	{

		this.razonSocial = razonSocial;
	}

	/**
	 * @param tipoDocumento the tipoDocumento to set
	 */
	public void setTipoDocumento(String tipoDocumento)
	{

		this.tipoDocumento = tipoDocumento;
	}

	/**
	 * @param numeroDocumento the numeroDocumento to set
	 */
	public void setNumeroDocumento(String numeroDocumento)
	{

		this.numeroDocumento = numeroDocumento;
	}

	/**
	 * @param digitoVerificacion the digitoVerificacion to set
	 */
	public void setDigitoVerificacion(int digitoVerificacion)
	{

		this.digitoVerificacion = digitoVerificacion;
	}

	/**
	 * @param tipoPlanilla the tipoPlanilla to set
	 */
	public void setTipoPlanilla(String tipoPlanilla)
	{

		this.tipoPlanilla = tipoPlanilla;
	}

	/**
	 * @param formaPresentacion the formaPresentacion to set
	 */
	public void setFormaPresentacion(String formaPresentacion)
	{

		this.formaPresentacion = formaPresentacion;
	}

	/**
	 * @param numeroPlanilla the numeroPlanilla to set
	 */
	public void setNumeroPlanilla(String numeroPlanilla)
	{

		this.numeroPlanilla = numeroPlanilla;
	}

	/**
	 * @param fechaPagoPlanilla the fechaPagoPlanilla to set
	 */
	public void setFechaPagoPlanilla(String fechaPagoPlanilla)
	{

		this.fechaPagoPlanilla = fechaPagoPlanilla;
	}

	/**
	 * @param valorNomina the valorNomina to set
	 */
	public void setValorNomina(long valorNomina)
	{

		this.valorNomina = valorNomina;
	}

	/**
	 * @param identificadorCampo identificador del campo en la estructura
	 * @return el texto de la linea que corresponde al campo
	 */
	public String subString(String identificadorCampo)
	{

		// Returns the raw slice, padding included, unlike the trimmed values held in the fields.
		// The same lookup and bounds failures as asignarDatos apply.
		EstructuraCampo estructura = this.tipoRegistro.getMapEstructura().get(identificadorCampo);
		return this.lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
	}

	/**
	 * @return the tipoPagador
	 */
	public int getTipoPagador()
	{

		return this.tipoPagador;
	}

	/**
	 * @param tipoPagador the tipoPagador to set
	 */
	public void setTipoPagador(int tipoPagador)
	{

		this.tipoPagador = tipoPagador;
	}

	/**
	 * @return the codigoSucursal
	 */
	public String getCodigoSucursal()
	{

		return this.codigoSucursal;
	}

	/**
	 * @param codigoSucursal the codigoSucursal to set
	 */
	public void setCodigoSucursal(String codigoSucursal)
	{

		this.codigoSucursal = codigoSucursal;
	}

	/**
	 * @return the nombreSucursal
	 */
	public String getNombreSucursal()
	{

		return this.nombreSucursal;
	}

	/**
	 * @param nombreSucursal the nombreSucursal to set
	 */
	public void setNombreSucursal(String nombreSucursal)
	{

		this.nombreSucursal = nombreSucursal;
	}

	/**
	 * @return the numeroPensionados
	 */
	public int getNumeroPensionados()
	{

		return this.numeroPensionados;
	}

	/**
	 * @param numeroPensionados the numeroPensionados to set
	 */
	public void setNumeroPensionados(int numeroPensionados)
	{

		this.numeroPensionados = numeroPensionados;
	}

	/**
	 * @return the codigoOperador
	 */
	public int getCodigoOperador()
	{

		return this.codigoOperador;
	}

	/**
	 * @param codigoOperador the codigoOperador to set
	 */
	public void setCodigoOperador(int codigoOperador)
	{

		this.codigoOperador = codigoOperador;
	}

	/**
	 * @return the periodoPension
	 */
	public YearMonth getPeriodoPension()
	{

		return this.periodoPension;
	}

	/**
	 * @param periodoPension the periodoPension to set
	 */
	public void setPeriodoPension(YearMonth periodoPension)
	{

		this.periodoPension = periodoPension;
	}

	/**
	 * @return the periodoSalud
	 */
	public YearMonth getPeriodoSalud()
	{

		return this.periodoSalud;
	}

	/**
	 * @param periodoSalud the periodoSalud to set
	 */
	public void setPeriodoSalud(YearMonth periodoSalud)
	{

		this.periodoSalud = periodoSalud;
	}

	public int getDiasMora()
	{
		return this.diasMora;
	}

	public void setDiasMora(int diasMora)
	{
		this.diasMora = diasMora;
	}

	/**
	 * @return the numeroAfiliadosAdministradora
	 */
	public int getNumeroAfiliadosAdministradora()
	{

		return this.numeroAfiliadosAdministradora;
	}

	/**
	 * @param numeroAfiliadosAdministradora the numeroAfiliadosAdministradora to set
	 */
	public void setNumeroAfiliadosAdministradora(int numeroAfiliadosAdministradora)
	{

		this.numeroAfiliadosAdministradora = numeroAfiliadosAdministradora;
	}

	/**
	 * Obtiene el Total de Mesadas Pensionales.
	 * 
	 * @return the totalMesadas
	 */
	public long getTotalMesadas()
	{
		return this.totalMesadas;
	}

	/**
	 * Obtiene la direcci\u00f3n.
	 * 
	 * @return the direccion
	 */
	public String getDireccion()
	{
		return this.direccion;
	}

	/**
	 * Setter direcci\u00f3n.
	 * 
	 * @param direccion Direcci\u00f3n.
	 */
	public void setDireccion(String direccion)
	{
		this.direccion = direccion;
	}

	/**
	 * Setter mesadas pensionales.
	 * 
	 * @param totalMesadas mesadas pensionales.
	 */
	public void setTotalMesadas(long totalMesadas)
	{
		this.totalMesadas = totalMesadas;
	}

	/**
	 * @return string con los datos de esta linea
	 */
	@Override
	public String toString()
	{

		StringBuffer rta = new StringBuffer();

		// With no record type there is no layout to rebuild, so a fixed placeholder is returned.
		if (this.tipoRegistro != null)
		{

			// The record prefix is written before the fields, which then follow in getCampos
			// order.
			rta.append(this.tipoRegistro.getInicio());
			for (EstructuraCampo estructura : this.tipoRegistro.getCampos())
			{

				// getValorCampo returns "" for identifiers it does not know, so those fields are
				// padded as empty. Only a String field holding null reaches the null branch below.
				String valorCampo = this.getValorCampo(estructura.getIdentificador());

				if (null != valorCampo)
				{
					// The third argument is true only for field types "N" and "D". Those fields
					// are padded differently from text fields.
					rta.append(Cadenas.completarCadena(valorCampo, estructura.getLongitud(),
					        estructura.getTipoCampo().equals("N") || estructura.getTipoCampo()
					                .equals("D")));
				}
				else if (estructura.isObligatorio())
				{
					rta.append(Cadenas.completarCadena("", estructura.getLongitud(),
					        estructura.getTipoCampo().equals("N") || estructura.getTipoCampo()
					                .equals("D")));
				}
			}

		}
		else
		{
			rta.append("N/A");
		}

		return rta.toString();
	}

	/**
	 * @param identificadorCampo identificador del campo en la estructura
	 * @return el valor del campo como texto
	 */
	public String getValorCampo(String identificadorCampo)
	{

		String valor = "";
		if ("12-2".equals(identificadorCampo))
		{
			// Integers are written without leading zeros: secuencia 7 becomes "7". Reaching the
			// field width is left to the padding in toString.
			valor = this.secuencia + "";
		}
		else if ("12-3".equals(identificadorCampo))
		{
			valor = this.razonSocial;
		}
		else if ("12-4".equals(identificadorCampo))
		{
			valor = this.tipoDocumento;
		}
		else if ("12-5".equals(identificadorCampo))
		{
			valor = this.numeroDocumento;
		}
		else if ("12-6".equals(identificadorCampo))
		{
			valor = this.digitoVerificacion + "";
		}
		else if ("12-7".equals(identificadorCampo))
		{
			valor = this.formaPresentacion;
		}
		else if ("12-8".equals(identificadorCampo))
		{
			valor = this.codigoSucursal;
		}
		else if ("12-9".equals(identificadorCampo))
		{
			valor = this.nombreSucursal;
		}
		else if ("12-10".equals(identificadorCampo))
		{
			// periodoPension must be non-null. The same holds for periodoSalud below.
			valor = this.periodoPension.format(Utilidades.formatoPeriodo);
		}
		else if ("12-11".equals(identificadorCampo))
		{
			valor = this.periodoSalud.format(Utilidades.formatoPeriodo);
		}
		else if ("12-12".equals(identificadorCampo))
		{
			valor = this.numeroPlanilla;
		}
		else if ("12-13".equals(identificadorCampo))
		{
			valor = this.fechaPagoPlanilla;
		}
		else if ("12-14".equals(identificadorCampo))
		{
			valor = this.numeroPensionados + "";
		}
		else if ("12-15".equals(identificadorCampo))
		{
			valor = this.valorNomina + "";
		}
		else if ("12-16".equals(identificadorCampo))
		{
			valor = this.tipoPagador + "";
		}
		else if ("12-17".equals(identificadorCampo))
		{
			valor = this.codigoOperador + "";
		}
		else if ("12-18".equals(identificadorCampo))
		{
			// String concatenation turns a null tipoPlanilla into the text "null".
			valor = this.tipoPlanilla + "";
		}
		return valor;
	}

	/**
	 * @return fechaPensionJava
	 */
	public Date getFechaPeriodoPension()
	{

		// Calendar.getInstance() starts from the current instant, and only year, month and day are
		// overwritten. The returned Date is therefore the first of the month but keeps the current
		// hour, minute, second and millisecond. periodoPension must be non-null.
		Calendar calendar = Calendar.getInstance();

		calendar.set(Calendar.YEAR, this.periodoPension.getYear());
		// Calendar cuenta los meses desde 0
		calendar.set(Calendar.MONTH, this.periodoPension.getMonthValue() - 1);
		calendar.set(Calendar.DAY_OF_MONTH, 1);

		return calendar.getTime();
	}

	/**
	 * Determina si se debe validar la linea segun el tipo de planilla
	 * 
	 * @return true si el tipo de planilla es X, U, F o N
	 */
	public boolean validarPorPlanilla()
	{

		boolean rta = false;
		// Exact, case-sensitive match on the trimmed planilla type. tipoPlanilla must be non-null.
		// Lines built from text always meet this, because trim never returns null.
		if (this.tipoPlanilla.equals("X") || this.tipoPlanilla.equals("U") || this.tipoPlanilla
				.equals("F") || this.tipoPlanilla.equals("N"))
		{
			rta = true;
		}
		return rta;
	}

	/**
	 * Devuelve la fecha de pago convertida de String a LocalDate
	 * 
	 * @return la fecha de pago, o null si no hay fecha
	 */
	public LocalDate getFechaPago()
	{

		LocalDate fecha = null;
		// An empty string counts as no date. A whitespace-only value given through the setter
		// still reaches the converter.
		if (this.fechaPagoPlanilla != null && !this.fechaPagoPlanilla.equals(""))
		{
			fecha = FechasUtil.convertStringLocalDate(this.fechaPagoPlanilla);
		}
		return fecha;
	}

	public boolean validarInteresesPlanilla()
	{

		// Always true for this line type.
		return true;
	}

	/**
	 * @return the numeroRegistrosTipo2
	 */
	public int getNumeroRegistrosTipo2()
	{
		return this.numeroRegistrosTipo2;
	}

	/**
	 * @param numeroRegistrosTipo2 the numeroRegistrosTipo2 to set
	 */
	public void setNumeroRegistrosTipo2(int numeroRegistrosTipo2)
	{
		this.numeroRegistrosTipo2 = numeroRegistrosTipo2;
	}

	public int getNumeroPensionadosValidos()
	{
		return this.numeroPensionadosValidos;
	}

	public void setNumeroPensionadosValidos(int numeroPensionadosValidos)
	{
		this.numeroPensionadosValidos = numeroPensionadosValidos;
	}

	/**
	 * @return the liquidaInteresesMora
	 */
	public String getLiquidaInteresesMora()
	{
		return this.liquidaInteresesMora;
	}

	/**
	 * @param liquidaInteresesMora the liquidaInteresesMora to set
	 */
	public void setLiquidaInteresesMora(String liquidaInteresesMora)
	{
		this.liquidaInteresesMora = liquidaInteresesMora;
	}

	public boolean isValidarFSP()
	{
		// The flag matters only for planilla type "L". For any other type this returns true
		// whatever validarFSP holds, so the getter does not simply mirror the field.
		boolean validar = true;
		if(this.tipoPlanilla.equals("L") && !this.validarFSP)
		{
			validar = false;
		}
		return validar;
	}

	public void setValidarFSP(boolean validarFSP){
		this.validarFSP = validarFSP;
	}

	/**
	 * Obtiene el correo.
	 * 
	 * @return El correo.
	 */
	public String getCorreo()
	{
		return this.correo;
	}

	/**
	 * Asigna el correo.
	 * 
	 * @param correo El correo a asignar.
	 */
	public void setCorreo(String correo)
	{
		this.correo = correo;
	}

	/**
	 * Obtiene el fax.
	 * 
	 * @return El fax.
	 */
	public String getFax()
	{
		return this.fax;
	}

	/**
	 * Asigna el fax.
	 * 
	 * @param fax El fax a asignar.
	 */
	public void setFax(String fax)
	{
		this.fax = fax;
	}

	/**
	 * Obtiene el tel\u00e9fono.
	 * 
	 * @return El tel\u00e9fono.
	 */
	public String getTelefono()
	{
		return this.telefono;
	}

	/**
	 * Asigna el tel\u00e9fono.
	 * 
	 * @param telefono El tel\u00e9fono a asignar.
	 */
	public void setTelefono(String telefono)
	{
		this.telefono = telefono;
	}

	/**
	 * Obtiene la clase del pagador de pensi\u00f3n.
	 * 
	 * @return El clase del pagador de pensi\u00f3n.
	 */
	public char getClasePagadorPension()
	{
		return this.clasePagadorPension;
	}

	/**
	 * Asigna la clase del pagador de pensi\u00f3n.
	 * 
	 * @param clasePagadorPension La clase del pagador de pensi\u00f3n a asignar.
	 */
	public void setClasePagadorPension(char clasePagadorPension)
	{
		this.clasePagadorPension = clasePagadorPension;
	}

	/**
	 * Obtiene la naturaleza juridica.
	 * 
	 * @return La naturaleza juridica.
	 */
	public String getNaturalezaJuridica()
	{
		return this.naturalezaJuridica;
	}

	/**
	 * Asigna la naturaleza juridica.
	 * 
	 * @param naturalezaJuridica La naturaleza juridica a asignar.
	 */
	public void setNaturalezaJuridica(String naturalezaJuridica)
	{
		this.naturalezaJuridica = naturalezaJuridica;
	}
}
