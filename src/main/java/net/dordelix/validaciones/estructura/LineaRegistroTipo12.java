package net.dordelix.validaciones.estructura;

/**
 * Totals line that adds per-entity payment sums and affiliate counts to LineaTotales. Every field
 * is 0 until its setter runs.
 */
public class LineaRegistroTipo12 extends LineaTotales{
	
	/**
	 * Amounts are long, while the affiliate counts below are int.
	 */
	private long totalPagoAFP;
	private long totalPagoFSP;
	private long totalPagoEPS;
	private long totalPagoARL;
	private long totalPagoCCF;
	private long totalPagoSENA;
	private long totalPagoICBF;
	private long totalPagoESAP;
	private long totalPagoMIN;
	/**
	 * Stored as given. Nothing in this class derives it from the totalPago fields, so it can
	 * differ from their sum until a caller checks it.
	 */
	private long granTotal;
	/**
	 * Counts and amounts have independent setters; no count is checked against any amount.
	 */
	private int numeroAfiliadosAFP;
	private int numeroAfiliadosEPS;
	/**
	 * This is an int here, whereas LineaRegistroTipo5 keeps its numeroAfiliadosUPC as a long, so
	 * copying from that class needs an explicit narrowing cast.
	 */
	private int numeroAfiliadosUPC;
	private int numeroAfiliadosARL;
	private int numeroAfiliadosCCF;
	
	
	/**
	 * @return the totalPagoAFP
	 */
	public long getTotalPagoAFP() {
		return totalPagoAFP;
	}
	/**
	 * @param totalPagoAFP the totalPagoAFP to set
	 */
	public void setTotalPagoAFP(long totalPagoAFP) {
		this.totalPagoAFP = totalPagoAFP;
	}
	/**
	 * @return the totalPagoFSP
	 */
	public long getTotalPagoFSP() {
		return totalPagoFSP;
	}
	/**
	 * @param totalPagoFSP the totalPagoFSP to set
	 */
	public void setTotalPagoFSP(long totalPagoFSP) {
		this.totalPagoFSP = totalPagoFSP;
	}
	/**
	 * @return the totalPagoEPS
	 */
	public long getTotalPagoEPS() {
		return totalPagoEPS;
	}
	/**
	 * @param totalPagoEPS the totalPagoEPS to set
	 */
	public void setTotalPagoEPS(long totalPagoEPS) {
		this.totalPagoEPS = totalPagoEPS;
	}
	/**
	 * @return the totalPagoARL
	 */
	public long getTotalPagoARL() {
		return totalPagoARL;
	}
	/**
	 * @param totalPagoARL the totalPagoARL to set
	 */
	public void setTotalPagoARL(long totalPagoARL) {
		this.totalPagoARL = totalPagoARL;
	}
	/**
	 * @return the totalPagoCCF
	 */
	public long getTotalPagoCCF() {
		return totalPagoCCF;
	}
	/**
	 * @param totalPagoCCF the totalPagoCCF to set
	 */
	public void setTotalPagoCCF(long totalPagoCCF) {
		this.totalPagoCCF = totalPagoCCF;
	}
	/**
	 * @return the totalPagoSENA
	 */
	public long getTotalPagoSENA() {
		return totalPagoSENA;
	}
	/**
	 * @param totalPagoSENA the totalPagoSENA to set
	 */
	public void setTotalPagoSENA(long totalPagoSENA) {
		this.totalPagoSENA = totalPagoSENA;
	}
	/**
	 * @return the totalPagoICBF
	 */
	public long getTotalPagoICBF() {
		return totalPagoICBF;
	}
	/**
	 * @param totalPagoICBF the totalPagoICBF to set
	 */
	public void setTotalPagoICBF(long totalPagoICBF) {
		this.totalPagoICBF = totalPagoICBF;
	}
	/**
	 * @return the totalPagoESAP
	 */
	public long getTotalPagoESAP() {
		return totalPagoESAP;
	}
	/**
	 * @param totalPagoESAP the totalPagoESAP to set
	 */
	public void setTotalPagoESAP(long totalPagoESAP) {
		this.totalPagoESAP = totalPagoESAP;
	}
	/**
	 * @return the totalPagoMIN
	 */
	public long getTotalPagoMIN() {
		return totalPagoMIN;
	}
	/**
	 * @param totalPagoMIN the totalPagoMIN to set
	 */
	public void setTotalPagoMIN(long totalPagoMIN) {
		this.totalPagoMIN = totalPagoMIN;
	}
	/**
	 * @return the granTotal
	 */
	public long getGranTotal() {
		return granTotal;
	}
	/**
	 * @param granTotal the granTotal to set
	 */
	public void setGranTotal(long granTotal) {
		this.granTotal = granTotal;
	}
	/**
	 * @return the numeroAfiliadosAFP
	 */
	public int getNumeroAfiliadosAFP() {
		return numeroAfiliadosAFP;
	}
	/**
	 * @param numeroAfiliadosAFP the numeroAfiliadosAFP to set
	 */
	public void setNumeroAfiliadosAFP(int numeroAfiliadosAFP) {
		this.numeroAfiliadosAFP = numeroAfiliadosAFP;
	}
	/**
	 * @return the numeroAfiliadosEPS
	 */
	public int getNumeroAfiliadosEPS() {
		return numeroAfiliadosEPS;
	}
	/**
	 * @param numeroAfiliadosEPS the numeroAfiliadosEPS to set
	 */
	public void setNumeroAfiliadosEPS(int numeroAfiliadosEPS) {
		this.numeroAfiliadosEPS = numeroAfiliadosEPS;
	}
	/**
	 * @return the numeroAfiliadosUPC
	 */
	public int getNumeroAfiliadosUPC() {
		return numeroAfiliadosUPC;
	}
	/**
	 * @param numeroAfiliadosUPC the numeroAfiliadosUPC to set
	 */
	public void setNumeroAfiliadosUPC(int numeroAfiliadosUPC) {
		this.numeroAfiliadosUPC = numeroAfiliadosUPC;
	}
	/**
	 * @return the numeroAfiliadosARL
	 */
	public int getNumeroAfiliadosARL() {
		return numeroAfiliadosARL;
	}
	/**
	 * @param numeroAfiliadosARL the numeroAfiliadosARL to set
	 */
	public void setNumeroAfiliadosARL(int numeroAfiliadosARL) {
		this.numeroAfiliadosARL = numeroAfiliadosARL;
	}
	/**
	 * @return the numeroAfiliadosCCF
	 */
	public int getNumeroAfiliadosCCF() {
		return numeroAfiliadosCCF;
	}
	/**
	 * @param numeroAfiliadosCCF the numeroAfiliadosCCF to set
	 */
	public void setNumeroAfiliadosCCF(int numeroAfiliadosCCF) {
		this.numeroAfiliadosCCF = numeroAfiliadosCCF;
	}
	
	
}
